package com.daldalio.xgjframe.webkit.entity.request;

/**
 * 扫一扫：{"result":"cb"}，扫描结果以 {"code":0,"data":"二维码内容"} 回调result
 */
public class QrScanRequest extends BaseH5Request {

}
