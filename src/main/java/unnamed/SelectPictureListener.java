package unnamed;

/**
 * 选择头像来源：1 拍照，2 相册
 */
public interface SelectPictureListener extends OnSelectListener {
}
