/*
 * An empty class with no fields or methods; ChatActivity shows chat through EaseChatFragment, not
 * through this type.
 */
package com.zenrevio.airport.activity.chat;

public class ChatFragment {
}
