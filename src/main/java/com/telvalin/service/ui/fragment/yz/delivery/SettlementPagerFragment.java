package com.telvalin.service.ui.fragment.yz.delivery;

/**
 * 待出单合约的一页：与使用中合约的一页相同（车辆和合约信息，联系客户、车辆信息、地图和交验/还验报告）
 */
public class SettlementPagerFragment extends UsePagerFragment {
}
