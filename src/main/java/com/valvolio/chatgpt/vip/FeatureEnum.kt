/*
 * One feature constant; setDesc changes its shared description and returns the constant.
 */
package com.valvolio.chatgpt.vip

enum class FeatureEnum {
    CHATGPT;

    var desc = "聊天会员"

    fun setDesc(desc: String) = this.apply{
        this.desc = desc
    }

}
