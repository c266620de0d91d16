/*
 * Holds a summary of damage payments that can be withdrawn: a bill count, a car count and the list
 * of those cars by id and plate, inside the usual result code and message.
 */
package com.telvalin.service.net.yz.model;

import java.util.List;

/**
 * 可提现赔偿总览
 */
public class GetWithdrawableDamagesOverviewResponse {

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

        /**
         * This counts bills while the next field counts cars, so they need not match; 3 bills
         * spread over 2 cars would read 3 and 2.
         */
        private int damagesBillNumber;  // 可提现赔偿账单数
        private int damagesBillCarNumber;  // 有赔偿的车辆数
        /**
         * The list size is not used for damagesBillCarNumber, which is stored separately, and the
         * list is null when unset.
         */
        private List<DamagesBillCarListBean> damagesBillCarList;

        public int getDamagesBillNumber() {
            return damagesBillNumber;
        }

        public int getDamagesBillCarNumber() {
            return damagesBillCarNumber;
        }

        public List<DamagesBillCarListBean> getDamagesBillCarList() {
            return damagesBillCarList;
        }

        public static class DamagesBillCarListBean {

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
