/*
 * Marker interface: implementing model types become Serializable without gaining any methods.
 */
package com.ixmelin.wrapper.core.model;

import java.io.Serializable;

public interface Entity extends Serializable {
}
