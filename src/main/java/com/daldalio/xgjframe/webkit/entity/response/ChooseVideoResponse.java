package com.daldalio.xgjframe.webkit.entity.response;

/**
 * chooseVideo的返回
 */
public class ChooseVideoResponse extends BaseH5Response {

}
