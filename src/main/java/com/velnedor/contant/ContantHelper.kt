/*
 * Shared string constants: Bundle and store keys plus agreement and privacy page addresses; the
 * dialogs pass TITLE and URL as Bundle keys and the page addresses as WebActivity targets.
 */
package com.velnedor.contant

object ContantHelper {

    val IS_AGREE = "IS_AGREE"
    val IS_LOGIN = "IS_LOGIN"
    val USER_ID = "USER_ID"
    val USER_OPENID = "USER_OPENID"
    val USER_NICKNAME = "USER_NICKNAME"
    val USER_HEADIMGURL = "USER_HEADIMGURL"
    val USER_UNIONID = "USER_UNIONID"

    val CONFIG_QQ = "CONFIG_QQ"

    val TYPE_STR = "TYPE_STR"
    val URL = "URL"
    val SAVE_TIME = "SAVE_TIME"
    val ID = "ID"
    /**
     * These three keys are lowercase, unlike the others, so any reader must match the exact
     * lowercase string.
     */
    val BB_ENAME = "bb_ename"
    val TOP_ENAME = "top_ename"
    val TYPE_ENAME = "type_ename"

    val TITLE = "TITLE"

    //隐私、协议页面地址
    val YINSI_URL = "http://docs.example/yinsi.html"
    val YONGHU_URL = "http://docs.example/yonghuxieyi.html"
    val ERTONGBAOHU_URL = "http://docs.example/underAgeProtect.html"
    val WENMING_URL = "http://docs.example/wenming.html"
    val GAME_RULER_URL = "http://docs.example/yinsi.html"

    val LAST_STORY_ID = "LAST_STORY_ID"
    val LAST_STORY_IMAGE = "LAST_STORY_IMAGE"
}
