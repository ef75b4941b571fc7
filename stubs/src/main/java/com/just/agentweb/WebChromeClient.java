package com.just.agentweb;

/**
 * Stand-in for AgentWeb's WebChromeClient: only what this app calls.
 * The framework's WebChromeClient, under AgentWeb's name.
 */
public class WebChromeClient extends android.webkit.WebChromeClient {
}
