/*
 * Plain value object that adds three public, mutable location strings to whatever BaseVo holds.
 */
package com.ixmelin.wrapper.core.model;

public class LocationVo extends BaseVo {

	public String location;
	public String city;
	public String address;
}
