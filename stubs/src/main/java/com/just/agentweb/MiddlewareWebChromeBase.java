package com.just.agentweb;

/**
 * Stand-in for AgentWeb's MiddlewareWebChromeBase: only what this app calls.
 * A chrome client in a middleware chain; what a subclass does not override gets the framework's
 * WebChromeClient handling.
 */
public class MiddlewareWebChromeBase extends WebChromeClient {
}
