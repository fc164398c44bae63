// Stand-in for IronSource's description of a loaded ad (never built here: no ad is filled).
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
