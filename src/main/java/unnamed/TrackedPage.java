package unnamed;

/**
 * 时长监控统计的页面标记
 */
public interface TrackedPage extends BaseView {

}
