package com.yc.ped;

/**
 * A band found by the scan: name, address and the signal strength it was seen with.
 */
public class BleDevices {
	private String name;
	private String address;
	private int rssi;

	public BleDevices(String name, String address, int rssi) {
		this.name = name;
		this.address = address;
		this.rssi = rssi;
	}

	public String getName() {
		return name;
	}

	public String getAddress() {
		return address;
	}

	public int getRssi() {
		return rssi;
	}
}
