/*
 * Holds insurance details for one vehicle as nested mutable beans. The outer object carries a
 * message and an integer result code, plus a data holder with one insurance section. That section
 * carries a car id, two parallel groups of policy fields and two amounts. All members are plain
 * getters and setters with no validation, so references start as null and ints as 0 until set. A
 * caller reaches the policy fields through getData().getCarInsurance(), checking each step for
 * null.
 */
package com.telvalin.service.net.yz.model;

public class GetLiteVehicleInsuranceInfoResponse {

    /**
     * Null until setData is called; while it is unset, getData().getCarInsurance() throws
     * NullPointerException before any policy field can be read.
     */
    private DataBean data;
    private String message;
    /**
     * Unset reads 0, and this class attaches no meaning to any code value.
     */
    private int resultCode;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public static class DataBean {

        private CarInsuranceBean carInsurance;

        /**
         * Returns the same instance that was set, so edits through it change this response
         * directly.
         */
        public CarInsuranceBean getCarInsurance() {
            return carInsurance;
        }

        public void setCarInsurance(CarInsuranceBean carInsurance) {
            this.carInsurance = carInsurance;
        }

        /**
         * The compulsory and commercial groups each have a number, company, effective date, expiry
         * date and photo reference. Nothing links the two groups, and nothing checks that an
         * expiry date falls after its effective date, since both are plain Strings.
         */
        public static class CarInsuranceBean {

            /**
             * An int, so a record with no id set reads 0; this class does not check the id against
             * any vehicle.
             */
            private int carId;
            private String compulsoryInsuranceNo;
            private String compulsoryInsuranceCompany;
            private String compulsoryInsuranceEffectiveDate;
            private String compulsoryInsuranceExpiryDate;
            private String compulsoryInsurancePhoto;
            private String commercialInsuranceNo;
            private String commercialInsuranceCompany;
            private String commercialInsuranceEffectiveDate;
            private String commercialInsuranceExpiryDate;
            private String commercialInsurancePhoto;
            /**
             * The two amounts are ints with no unit or range defined here. Adding them as int
             * wraps past 2147483647: for example, 1500000000 plus 1500000000 gives a negative sum.
             */
            private int vehicleDamageInsuranceAmount;
            private int thirdPartyInsuranceAmount;

            public int getCarId() {
                return carId;
            }

            public void setCarId(int carId) {
                this.carId = carId;
            }

            public String getCompulsoryInsuranceNo() {
                return compulsoryInsuranceNo;
            }

            public void setCompulsoryInsuranceNo(String compulsoryInsuranceNo) {
                this.compulsoryInsuranceNo = compulsoryInsuranceNo;
            }

            public String getCompulsoryInsuranceCompany() {
                return compulsoryInsuranceCompany;
            }

            public void setCompulsoryInsuranceCompany(String compulsoryInsuranceCompany) {
                this.compulsoryInsuranceCompany = compulsoryInsuranceCompany;
            }

            public String getCompulsoryInsuranceEffectiveDate() {
                return compulsoryInsuranceEffectiveDate;
            }

            public void setCompulsoryInsuranceEffectiveDate(String compulsoryInsuranceEffectiveDate) {
                this.compulsoryInsuranceEffectiveDate = compulsoryInsuranceEffectiveDate;
            }

            public String getCompulsoryInsuranceExpiryDate() {
                return compulsoryInsuranceExpiryDate;
            }

            public void setCompulsoryInsuranceExpiryDate(String compulsoryInsuranceExpiryDate) {
                this.compulsoryInsuranceExpiryDate = compulsoryInsuranceExpiryDate;
            }

            public String getCompulsoryInsurancePhoto() {
                return compulsoryInsurancePhoto;
            }

            public void setCompulsoryInsurancePhoto(String compulsoryInsurancePhoto) {
                this.compulsoryInsurancePhoto = compulsoryInsurancePhoto;
            }

            public String getCommercialInsuranceNo() {
                return commercialInsuranceNo;
            }

            public void setCommercialInsuranceNo(String commercialInsuranceNo) {
                this.commercialInsuranceNo = commercialInsuranceNo;
            }

            public String getCommercialInsuranceCompany() {
                return commercialInsuranceCompany;
            }

            public void setCommercialInsuranceCompany(String commercialInsuranceCompany) {
                this.commercialInsuranceCompany = commercialInsuranceCompany;
            }

            public String getCommercialInsuranceEffectiveDate() {
                return commercialInsuranceEffectiveDate;
            }

            public void setCommercialInsuranceEffectiveDate(String commercialInsuranceEffectiveDate) {
                this.commercialInsuranceEffectiveDate = commercialInsuranceEffectiveDate;
            }

            public String getCommercialInsuranceExpiryDate() {
                return commercialInsuranceExpiryDate;
            }

            public void setCommercialInsuranceExpiryDate(String commercialInsuranceExpiryDate) {
                this.commercialInsuranceExpiryDate = commercialInsuranceExpiryDate;
            }

            public String getCommercialInsurancePhoto() {
                return commercialInsurancePhoto;
            }

            public void setCommercialInsurancePhoto(String commercialInsurancePhoto) {
                this.commercialInsurancePhoto = commercialInsurancePhoto;
            }

            public int getVehicleDamageInsuranceAmount() {
                return vehicleDamageInsuranceAmount;
            }

            public void setVehicleDamageInsuranceAmount(int vehicleDamageInsuranceAmount) {
                this.vehicleDamageInsuranceAmount = vehicleDamageInsuranceAmount;
            }

            public int getThirdPartyInsuranceAmount() {
                return thirdPartyInsuranceAmount;
            }

            /**
             * Stores the value as given, negatives included, since no bounds are checked.
             */
            public void setThirdPartyInsuranceAmount(int thirdPartyInsuranceAmount) {
                this.thirdPartyInsuranceAmount = thirdPartyInsuranceAmount;
            }
        }
    }
}
