/*
 * Holds the user-profile reply as a three-level tree: the outer object carries a result code and a
 * message, its data object holds one user record, and that record holds profile, status and
 * mileage fields. Every class is a plain bean whose getters return the stored value unchanged. The
 * one exception is the push alias getter, which turns null or empty into an empty string. The
 * toString methods chain downward through string concatenation, so printing the outer object
 * prints the whole tree, with absent levels shown as null.
 */
package com.telvalin.service.net.ys.model;

import android.text.TextUtils;

public class GetUserInfoResponse {
    /**
     * Null until set, so callers must check it before reaching into the user record;
     * getData().getUserInfo() throws on a reply that carried no data.
     */
    private DataBean data;
    private String message;
    /**
     * A primitive, so a reply that never sets it leaves 0, which cannot be told apart from an
     * explicit 0.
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

    @Override
    public String toString() {
        // The concatenation calls data.toString(), which in turn prints the user record, so one
        // call renders all three levels; a null data prints as the word null instead of throwing.
        return "GetUserInfoResponse{" +
                "data=" + data +
                ", message='" + message + '\'' +
                ", resultCode=" + resultCode +
                '}';
    }

    /**
     * Wraps a single user record and has no fields of its own besides that reference.
     */
    public static class DataBean {
        private UserInfoBean userInfo;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "userInfo=" + userInfo +
                    '}';
        }

        /**
         * Under a field-based JSON mapper such as Gson, each field is filled from the key of the
         * same name, so renaming a field leaves it at its default.
         */
        public static class UserInfoBean {
            /**
             * Stored exactly as given, which may be null; only its getter normalises it.
             */
            private String pushAlias;
            /**
             * The four status fields are ints that read 0 when never set; the meaning of each
             * value is not defined here.
             */
            private int authenticationStatus;
            private int bankCardBindingStatus;
            private String bussinessPointCityName;
            private String cityName;
            private String imPassword;
            private String imUsername;
            private String contactNumber;
            private String headPortrait;
            private int liftAcceptanceStatus;
            private int liftAuthenticationStatus;
            /**
             * A float, while mileageKilometres is a double, so the two hold different precision
             * and need a widening or narrowing step to be swapped.
             */
            private float liftMileages;
            private double mileageKilometres;
            private String name;
            private String nickName;
            private String phoneNumber;
            private String surname;
            private String userName;
            private String identityNumber;

            @Override
            public String toString() {
                // Lists most fields but leaves out pushAlias, contactNumber and liftMileages, so
                // those three never appear in the printed form.
                return "UserInfoBean{" +
                        "authenticationStatus=" + authenticationStatus +
                        ", bankCardBindingStatus=" + bankCardBindingStatus +
                        ", bussinessPointCityName='" + bussinessPointCityName + '\'' +
                        ", cityName='" + cityName + '\'' +
                        ", imPassword='" + imPassword + '\'' +
                        ", imUsername='" + imUsername + '\'' +
                        ", headPortrait='" + headPortrait + '\'' +
                        ", liftAcceptanceStatus=" + liftAcceptanceStatus +
                        ", identityNumber='" + identityNumber + '\'' +
                        ", liftAuthenticationStatus=" + liftAuthenticationStatus +
                        ", mileageKilometres=" + mileageKilometres +
                        ", name='" + name + '\'' +
                        ", nickName='" + nickName + '\'' +
                        ", phoneNumber='" + phoneNumber + '\'' +
                        ", surname='" + surname + '\'' +
                        ", userName='" + userName + '\'' +
                        '}';
            }

            public String getPushAlias() {
                // TextUtils.isEmpty is true for both null and a zero-length string, so null and ""
                // both come back as "" while "abc" comes back unchanged. Callers can append or
                // compare the result without a null check, unlike every other String getter here,
                // which can return null.
                return TextUtils.isEmpty(pushAlias) ? "" : pushAlias;
            }

            public void setPushAlias(String pushAlias) {
                this.pushAlias = pushAlias;
            }

            public float getLiftMileages() {
                return liftMileages;
            }

            public void setLiftMileages(float liftMileages) {
                this.liftMileages = liftMileages;
            }

            public String getContactNumber() {
                return contactNumber;
            }

            public void setContactNumber(String contactNumber) {
                this.contactNumber = contactNumber;
            }

            public int getAuthenticationStatus() {
                return authenticationStatus;
            }

            public void setAuthenticationStatus(int authenticationStatus) {
                this.authenticationStatus = authenticationStatus;
            }

            public int getBankCardBindingStatus() {
                return bankCardBindingStatus;
            }

            public void setBankCardBindingStatus(int bankCardBindingStatus) {
                this.bankCardBindingStatus = bankCardBindingStatus;
            }

            public String getBussinessPointCityName() {
                return bussinessPointCityName;
            }

            public void setBussinessPointCityName(String bussinessPointCityName) {
                this.bussinessPointCityName = bussinessPointCityName;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getImPassword() {
                return imPassword;
            }

            public void setImPassword(String imPassword) {
                this.imPassword = imPassword;
            }

            public String getImUsername() {
                return imUsername;
            }

            public void setImUsername(String imUsername) {
                this.imUsername = imUsername;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }

            public int getLiftAcceptanceStatus() {
                return liftAcceptanceStatus;
            }

            public void setLiftAcceptanceStatus(int liftAcceptanceStatus) {
                this.liftAcceptanceStatus = liftAcceptanceStatus;
            }

            public String getIdentityNumber() {
                return identityNumber;
            }

            public void setIdentityNumber(String identityNumber) {
                this.identityNumber = identityNumber;
            }

            public int getLiftAuthenticationStatus() {
                return liftAuthenticationStatus;
            }

            public void setLiftAuthenticationStatus(int liftAuthenticationStatus) {
                this.liftAuthenticationStatus = liftAuthenticationStatus;
            }

            public double getMileageKilometres() {
                return mileageKilometres;
            }

            public void setMileageKilometres(double mileageKilometres) {
                this.mileageKilometres = mileageKilometres;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getPhoneNumber() {
                return phoneNumber;
            }

            public void setPhoneNumber(String phoneNumber) {
                this.phoneNumber = phoneNumber;
            }

            public String getSurname() {
                return surname;
            }

            public void setSurname(String surname) {
                this.surname = surname;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }
}
