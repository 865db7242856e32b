package com.edu.eduapp.third.mmkv

/**
 *  表情json
 * */
object EmojiMMKV : BaseMMKV("emojiCollect"){

}
