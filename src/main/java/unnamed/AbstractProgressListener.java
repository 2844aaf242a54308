/*
 * Does-nothing base for ProgressListener: every callback is empty, so a subclass overrides only
 * the stages it needs. Cloning goes through copy(), which subclasses can override.
 */
package unnamed;

import com.melnovan.coreui.imageloader.progress.ProgressInfo;

/**
 * @Description: 进度监听的空实现
 */
public abstract  class AbstractProgressListener implements ProgressListener, Cloneable {
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return copy();
    }

    /**
     * Object.clone makes a shallow field-by-field copy of the runtime subclass, so the cast always
     * holds.
     */
    protected AbstractProgressListener copy() throws CloneNotSupportedException {
        return (AbstractProgressListener) super.clone();
    }

    @Override
    public void onStart(ProgressInfo progressInfo) {

    }

    @Override
    public void onProgress(ProgressInfo progressInfo) {

    }

    @Override
    public void onFinish(ProgressInfo progressInfo) {

    }

    @Override
    public void onError(ProgressInfo progressInfo, Exception e) {

    }
}
