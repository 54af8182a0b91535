/*
 * Carries the options for one media-picking request together with the PublishSubject that its
 * results are emitted on. Each of the four constructors picks a mode: plain multi-select, video
 * with a duration limit, crop to a fixed size, or photo-taking only. Fields a constructor does not
 * set keep Java defaults (0 or false), and the setters let any mode be adjusted afterwards.
 */
package com.daldalio.xgjframe.webkit.entity.livedata;

import com.daldalio.xgjframe.entity.MediaObservable;

import io.reactivex.subjects.PublishSubject;

public class ChooseMediaData {

    /**
     * Subject shared between requester and picker; a PublishSubject delivers only items emitted
     * after a subscriber attaches, so subscribing has to happen before results are pushed.
     */
    private PublishSubject<MediaObservable> observable;
    private int maxSelectable;
    private boolean originEnable;
    private boolean cropEnable = false;            //用于跳转至剪切界面
    private int  cropWidth;
    private int  cropHeight;
    private boolean videoEnable = false;        //用于跳转至选择视频界面
    private long videoTime;          //视频时长限制
    private boolean onlyTakePhoto = false;         //只拍照

    /**
     * Plain selection mode: crop, video and photo-only stay false, so only the count limit and the
     * origin flag apply.
     */
    public ChooseMediaData(PublishSubject<MediaObservable> observable, int maxSelectable, boolean originEnable) {
        this.observable = observable;
        this.maxSelectable = maxSelectable;
        this.originEnable = originEnable;
    }

    /**
     * Video mode: origin is forced off and the limit comes from the maxSelectable argument;
     * videoTime is stored as given, with no unit conversion here.
     */
    public ChooseMediaData(PublishSubject<MediaObservable> observable, int maxSelectable, boolean videoEnable, long videoTime) {
        this.observable = observable;
        this.videoEnable = videoEnable;
        this.originEnable = false;
        this.maxSelectable = 1;
        this.maxSelectable = maxSelectable;
        this.videoTime = videoTime;
    }

    /**
     * Crop mode: fixes selection to one item with origin off and stores the target size, for
     * example 300 by 300.
     */
    public ChooseMediaData(PublishSubject<MediaObservable> observable, boolean cropEnable, int cropWidth, int cropHeight) {
        this.observable = observable;
        this.cropEnable = cropEnable;
        this.cropWidth = cropWidth;
        this.cropHeight = cropHeight;
        this.originEnable = false;
        this.maxSelectable = 1;
    }

    /**
     * Photo-only mode: maxSelectable is not assigned, so it stays 0.
     */
    public ChooseMediaData(PublishSubject<MediaObservable> observable, boolean onlyTakePhoto, boolean originEnable) {
        this.observable = observable;
        this.onlyTakePhoto = onlyTakePhoto;
        this.originEnable = originEnable;
    }

    public long getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(long videoTime) {
        this.videoTime = videoTime;
    }

    public boolean isVideoEnable() {
        return videoEnable;
    }

    public boolean isOnlyTakePhoto() {
        return onlyTakePhoto;
    }

    public void setOnlyTakePhoto(boolean onlyTakePhoto) {
        this.onlyTakePhoto = onlyTakePhoto;
    }

    public void setVideoEnable(boolean videoEnable) {
        this.videoEnable = videoEnable;
    }

    public boolean isCropEnable() {
        return cropEnable;
    }

    public void setCropEnable(boolean cropEnable) {
        this.cropEnable = cropEnable;
    }

    public int getCropWidth() {
        return cropWidth;
    }

    public void setCropWidth(int cropWidth) {
        this.cropWidth = cropWidth;
    }

    public int getCropHeight() {
        return cropHeight;
    }

    public void setCropHeight(int cropHeight) {
        this.cropHeight = cropHeight;
    }

    public PublishSubject<MediaObservable> getObservable() {
        return observable;
    }

    public void setObservable(PublishSubject<MediaObservable> observable) {
        this.observable = observable;
    }

    public int getMaxSelectable() {
        return maxSelectable;
    }

    public void setMaxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
    }

    public boolean isOriginEnable() {
        return originEnable;
    }

    public void setOriginEnable(boolean originEnable) {
        this.originEnable = originEnable;
    }


}
