// Stand-in for Tencent Bugly's description of an offered upgrade.
package com.tencent.bugly.beta;

public class UpgradeInfo {
}
