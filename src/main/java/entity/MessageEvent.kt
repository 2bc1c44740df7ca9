package entity

/** EventBus event for the VPN screen: 8 disconnects, 9 starts the share countdown. */
class MessageEvent(val code: Int)
