package com.mirovia.nlp;

import com.alibaba.fastjson.JSON;

/**
 * Body of a direct translate request: the text to split, carried in a ReqDTO.
 */
public class NlpDTO {
    private ReqDTO reqDTO;

    public NlpDTO(String text) {
        reqDTO = new ReqDTO();
        reqDTO.setRequestText(text);
    }

    public ReqDTO getReqDTO() {
        return this.reqDTO;
    }

    public String toString() {
        return JSON.toJSONString(this);
    }
}
