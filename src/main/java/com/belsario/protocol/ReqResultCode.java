/*
 * Maps the protocol's numeric result code to SUCCESS (0) or ERROR (1); Jackson writes the enum as
 * its int through getCode and reads it back through fromCode.
 */
package com.belsario.protocol;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * 协议结果状态码
 *
 */
public enum ReqResultCode {

    SUCCESS(0),ERROR(1);

    private final int code ;

    @JsonValue
    public int getCode() {
        return code;
    }

    ReqResultCode(int code){
        this.code  = code;
    }

    @JsonCreator
    public static ReqResultCode fromCode(int code){
        for(ReqResultCode codeTemp:ReqResultCode.values()){
            if(codeTemp.code==code){
                return codeTemp;
            }
        }
        // Any other number, for example 2, throws, which makes Jackson deserialization fail.
        throw new IllegalArgumentException("code is error, is "+code);
    }

}
