/*
 * Holds the parameters of a page's image-choosing call, adding to BaseH5Request the number of
 * images allowed and an integer crop flag.
 */
package com.daldalio.xgjframe.webkit.entity.request;

/**
 * 选择照片参数
 */
public class ChooseImageRequest extends BaseH5Request {

    private int count;      // 可以选择的图片数量
    private int needCrop;   // 是否进行裁剪 1为裁剪、0为不裁剪

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getNeedCrop() {
        return needCrop;
    }

    public void setNeedCrop(int needCrop) {
        this.needCrop = needCrop;
    }

}
