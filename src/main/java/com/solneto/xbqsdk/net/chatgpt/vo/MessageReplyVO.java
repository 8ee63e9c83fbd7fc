package com.solneto.xbqsdk.net.chatgpt.vo;

import androidx.annotation.Keep;

import com.solneto.xbqsdk.net.chatgpt.constants.MessageStateEnum;

/**
 * The state of a sent message; once replied, the reply or the error that stopped it.
 */
@Keep
public class MessageReplyVO {
    private MessageStateEnum state;
    private String replyContent;
    private String errorMessage;

    public MessageStateEnum getState() {
        return state;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
