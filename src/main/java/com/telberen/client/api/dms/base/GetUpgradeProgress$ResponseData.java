/*
 * Upgrade status text, integer percent and version read from the upgrade-progress reply.
 */
package com.telberen.client.api.dms.base;

public class GetUpgradeProgress$ResponseData {

	public String Status;

	public int Percent;

	public String Version;

	public GetUpgradeProgress$ResponseData() {
	}
}
