package com.ixmelin.wrapper.core.model;

/**
 * Base of every answer VO: the payload of the backend's envelope, field names as its JSON keys.
 * BaseVo.class itself is asked for where a screen ignores the payload.
 */
public class BaseVo implements Entity {
}
