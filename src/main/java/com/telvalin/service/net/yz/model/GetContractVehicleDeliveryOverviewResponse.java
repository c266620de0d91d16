/*
 * Holds a vehicle-delivery summary: a result code and message, and a data object whose contract
 * count sits beside groups keyed by package type. Each group holds a title, its own contract
 * number and the vehicles, by id and plate, that belong to it.
 */
package com.telvalin.service.net.yz.model;

import java.util.List;

/**
 * 合同交车总览：按套餐类型分组的合约与可用车辆
 */
public class GetContractVehicleDeliveryOverviewResponse {

    private int resultCode;
    private String message;
    private DataBean data;

    public int getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int contractCount;  // 合约数
        private List<ContractTypeInfoListBean> contractTypeInfoList;

        public int getContractCount() {
            return contractCount;
        }

        public List<ContractTypeInfoListBean> getContractTypeInfoList() {
            return contractTypeInfoList;
        }

        public static class ContractTypeInfoListBean {

            /**
             * Values outside the listed range are not rejected here, and an unset type reads 0,
             * which is not one of the listed codes.
             */
            private int setMealType;  // 套餐类型 1日租 2三日 3七日 4月 5季 6半年
            private String title;
            /**
             * contractNumber is kept apart from both contractVehicleList and the top-level
             * contractCount, so no sum or size rule joins them.
             */
            private int contractNumber;
            private List<ContractVehicleListBean> contractVehicleList;

            public int getSetMealType() {
                return setMealType;
            }

            public String getTitle() {
                return title;
            }

            public int getContractNumber() {
                return contractNumber;
            }

            public List<ContractVehicleListBean> getContractVehicleList() {
                return contractVehicleList;
            }

            public static class ContractVehicleListBean {

                private int carId;
                private String plateNumber;

                public int getCarId() {
                    return carId;
                }

                public String getPlateNumber() {
                    return plateNumber;
                }
            }
        }
    }
}
