package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @Description: 用于标志字段是否要忽略空值或者空 list
 */


@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface FieldFlags {

    /**
     * 忽略null
     */
    boolean ignoreNull() default false;

    /**
     * 忽略空list
     */
    boolean ignoreEmpty() default false;

    /**
     * 启用字段
     */
    boolean enabled() default true;
}
