/*
 * Holds a list of market info entries for the market-list response. The body methods declare a
 * zero-length body, ignore the input bytes and return null from writeBody, so the list is set and
 * read only through its accessors.
 */
package com.melbevex.txl.protocol.message.market;

import com.melbevex.txl.protocol.message.MessageBody;

import java.util.List;

/**
 * 获取市场信息列表的返回
 *
 */
public class GetMarketInfoListRsp extends MessageBody {

    private List<MarketInfoPro> marketInfoList;
    
    public List<MarketInfoPro> getMarketInfoList() {
        return marketInfoList;
    }

    public void setMarketInfoList(List<MarketInfoPro> marketInfoList) {
        this.marketInfoList = marketInfoList;
    }

    @Override
    protected int getBody_Length() {
        return 0;
    }

    @Override
    protected void readBody(byte[] body_bytes) {
    }

    @Override
    protected byte[] writeBody() {
        return null;
    }

}
