package com.melbevex.cloudoa.dto.qr;

/**
 * 二维码<br/>
 */
public class QrCode {

}
