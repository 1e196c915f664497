/*
 * Stand-in for the Tongdun device-risk SDK's black-box callback (see TDRisk).
 */
package cn.tongdun.mobrisk;

public interface TDRiskCallback {
    void onEvent(String blackBox);
}
