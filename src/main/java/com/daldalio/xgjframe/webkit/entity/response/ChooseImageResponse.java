package com.daldalio.xgjframe.webkit.entity.response;

/**
 * chooseImage的返回
 */
public class ChooseImageResponse extends BaseH5Response {

}
