package com.melbevex.txl.protocol.message.market;

/**
 * 应用市场信息。
 */
public class MarketInfoPro {
}
