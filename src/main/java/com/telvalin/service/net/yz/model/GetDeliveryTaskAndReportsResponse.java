/*
 * Carries the reply to a delivery-task-and-reports request as a tree of mutable beans. An outer
 * envelope holds a result code, a message and one DataBean. DataBean holds the task, customer,
 * vehicle licence and insurance beans, the accessory and exception lists, and three inspection
 * records, all as nested static classes. Values go in through setters or constructors and come out
 * through getters. The beans share nothing except the references passed between them. Only three
 * getters change what they return; every other getter returns exactly what is stored, so nulls,
 * zeros and list references reach callers unchanged.
 */
package com.telvalin.service.net.yz.model;

import android.text.TextUtils;

import java.io.File;
import java.util.List;

/**
 * Envelope around the payload: resultCode and message sit beside data, so a caller reads the code
 * before it relies on data. Nothing in this class links the three or checks that data is present
 * for a given code. A new instance holds null for data and message and 0 for resultCode until the
 * setters run.
 */
public class GetDeliveryTaskAndReportsResponse {

    /**
     * Stays null until setData is called. A getter chain such as
     * getData().getDeliveryTask().getVin() needs a null check at each level, because no level here
     * puts in a default object for a missing one.
     */
    private DataBean data;
    private String message;
    /**
     * This is a primitive int, so getResultCode cannot tell a code that was never set from an
     * explicit 0.
     */
    private int resultCode;

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given reference, not a copy, so later changes to that DataBean also show through
     * getData.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the raw number. This class has no constants or mapping that turns codes into
     * outcomes, so each caller compares the int itself.
     */
    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * Payload with two int fields and fifteen references: ten single beans and five lists. Every
     * getter and setter here passes the reference straight through. A list returned by a getter is
     * the stored list itself, so adding to it or clearing it changes what every other holder of
     * this DataBean sees.
     */
    public static class DataBean {

        /**
         * An int left at 0 when it is never set; no range or set of allowed values is enforced
         * here.
         */
        private int status;
        /**
         * deliveryTask and renLiteTask use two separate types with the same ten fields. Of the
         * two, only DeliveryTaskBean maps a null VIN to an empty string in its getter.
         */
        private DeliveryTaskBean deliveryTask;
        /**
         * rentUser and userInfo have the same six String fields but are separate, unrelated types.
         * No conversion between them exists here, so filling one leaves the other null.
         */
        private RentUserBean rentUser;
        private RenLiteTaskBean renLiteTask;
        /**
         * Kept apart from the exception lists. Nothing here recomputes it from their sizes, so it
         * can differ from any list's size if one is updated without the other.
         */
        private int exceptionNumber;
        private RentBasicTaskBean rentBasicTask;
        private RentCarVehicleLicenseBean rentCarVehicleLicense;
        /**
         * This list and the delivery and return exception lists below share one element type. None
         * is built from another, so which getter a caller uses decides which entries it sees.
         */
        private List<carInspectionExceptionListBean> carInspectionExceptionList;
        private carInsuranceBean carInsurance;
        private UserInfoBean userInfo;
        /**
         * The delivery and return accessory lists are separate fields of the same type. A caller
         * that mixes up the two setters still compiles but stores the list in the wrong slot.
         */
        private List<carInspectionAccessoryListBean> deliveryTaskCarInspectionAccessoryList;
        private List<carInspectionAccessoryListBean> returnTaskCarInspectionAccessoryList;
        private List<carInspectionExceptionListBean> deliveryTaskCarInspectionExceptions;
        private List<carInspectionExceptionListBean> returnTaskCarInspectionExceptions;
        /**
         * Three fields of one record type: a general one, a return one and a delivery one. The
         * setter you call decides the slot, and nothing copies or falls back from one field to
         * another when a slot is null.
         */
        private RentContractCarInspectionRecordBean rentContractCarInspectionRecord;
        private RentContractCarInspectionRecordBean rentContractReturnCarInspectionRecord;
        private RentContractCarInspectionRecordBean rentContractDeliveryCarInspectionRecord;


        /**
         * Returns only the general record. The return and delivery records below are read through
         * their own getters and are not merged into this one.
         */
        public RentContractCarInspectionRecordBean getRentContractCarInspectionRecord() {
            return rentContractCarInspectionRecord;
        }

        public void setRentContractCarInspectionRecord(RentContractCarInspectionRecordBean rentContractCarInspectionRecord) {
            this.rentContractCarInspectionRecord = rentContractCarInspectionRecord;
        }

        public RentContractCarInspectionRecordBean getRentContractReturnCarInspectionRecord() {
            return rentContractReturnCarInspectionRecord;
        }

        public void setRentContractReturnCarInspectionRecord(RentContractCarInspectionRecordBean rentContractReturnCarInspectionRecord) {
            this.rentContractReturnCarInspectionRecord = rentContractReturnCarInspectionRecord;
        }

        public RentContractCarInspectionRecordBean getRentContractDeliveryCarInspectionRecord() {
            return rentContractDeliveryCarInspectionRecord;
        }

        public void setRentContractDeliveryCarInspectionRecord(RentContractCarInspectionRecordBean rentContractDeliveryCarInspectionRecord) {
            this.rentContractDeliveryCarInspectionRecord = rentContractDeliveryCarInspectionRecord;
        }

        public RentUserBean getRentUser() {
            return rentUser;
        }

        public void setRentUser(RentUserBean rentUser) {
            this.rentUser = rentUser;
        }

        public RenLiteTaskBean getRenLiteTask() {
            return renLiteTask;
        }

        public void setRenLiteTask(RenLiteTaskBean renLiteTask) {
            this.renLiteTask = renLiteTask;
        }

        /**
         * Returns the delivery-side exception list by reference, or null if it was never set. A
         * caller that only reads should check for null before iterating.
         */
        public List<carInspectionExceptionListBean> getDeliveryTaskCarInspectionExceptions() {
            return deliveryTaskCarInspectionExceptions;
        }

        /**
         * Replaces the whole list reference. Setting null drops the previous list, and later
         * changes to the list passed in stay visible through the getter.
         */
        public void setDeliveryTaskCarInspectionExceptions(List<carInspectionExceptionListBean> deliveryTaskCarInspectionExceptions) {
            this.deliveryTaskCarInspectionExceptions = deliveryTaskCarInspectionExceptions;
        }

        public List<carInspectionExceptionListBean> getReturnTaskCarInspectionExceptions() {
            return returnTaskCarInspectionExceptions;
        }

        public void setReturnTaskCarInspectionExceptions(List<carInspectionExceptionListBean> returnTaskCarInspectionExceptions) {
            this.returnTaskCarInspectionExceptions = returnTaskCarInspectionExceptions;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        /**
         * Same pass-through rule as the exception lists: null when never set, and the stored list
         * itself otherwise.
         */
        public List<carInspectionAccessoryListBean> getDeliveryTaskCarInspectionAccessoryList() {
            return deliveryTaskCarInspectionAccessoryList;
        }

        public void setDeliveryTaskCarInspectionAccessoryList(List<carInspectionAccessoryListBean> deliveryTaskCarInspectionAccessoryList) {
            this.deliveryTaskCarInspectionAccessoryList = deliveryTaskCarInspectionAccessoryList;
        }

        public List<carInspectionAccessoryListBean> getReturnTaskCarInspectionAccessoryList() {
            return returnTaskCarInspectionAccessoryList;
        }

        public void setReturnTaskCarInspectionAccessoryList(List<carInspectionAccessoryListBean> returnTaskCarInspectionAccessoryList) {
            this.returnTaskCarInspectionAccessoryList = returnTaskCarInspectionAccessoryList;
        }

        public carInsuranceBean getCarInsurance() {
            return carInsurance;
        }

        public void setCarInsurance(carInsuranceBean carInsurance) {
            this.carInsurance = carInsurance;
        }

        public DeliveryTaskBean getDeliveryTask() {
            return deliveryTask;
        }

        public void setDeliveryTask(DeliveryTaskBean deliveryTask) {
            this.deliveryTask = deliveryTask;
        }

        /**
         * This count has no link to getCarInspectionExceptionList().size() or to the delivery and
         * return lists.
         */
        public int getExceptionNumber() {
            return exceptionNumber;
        }

        public void setExceptionNumber(int exceptionNumber) {
            this.exceptionNumber = exceptionNumber;
        }

        public RentBasicTaskBean getRentBasicTask() {
            return rentBasicTask;
        }

        public void setRentBasicTask(RentBasicTaskBean rentBasicTask) {
            this.rentBasicTask = rentBasicTask;
        }

        public RentCarVehicleLicenseBean getRentCarVehicleLicense() {
            return rentCarVehicleLicense;
        }

        public void setRentCarVehicleLicense(RentCarVehicleLicenseBean rentCarVehicleLicense) {
            this.rentCarVehicleLicense = rentCarVehicleLicense;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * The general exception list, separate from the delivery and return exception lists. No
         * getter here combines any of the three.
         */
        public List<carInspectionExceptionListBean> getCarInspectionExceptionList() {
            return carInspectionExceptionList;
        }

        public void setCarInspectionExceptionList(List<carInspectionExceptionListBean> carInspectionExceptionList) {
            this.carInspectionExceptionList = carInspectionExceptionList;
        }

        /**
         * Ten-field task summary that matches DeliveryTaskBean field for field. Its getVin returns
         * the raw value, so a null VIN comes back as null. Code that swaps one type for the other
         * must add its own VIN null handling.
         */
        public static class RenLiteTaskBean {

            private String assetNo;
            /**
             * carId, contractId and taskId are ints that default to 0, so 0 also stands for "not
             * set" when the source gave no value.
             */
            private int carId;
            private int contractId;
            /**
             * energyType, plateType and taskStatus are bare int codes. No constants or checks here
             * limit them, so any int is stored and returned as given.
             */
            private int energyType;
            private String plateNumber;
            private int plateType;
            private int taskId;
            private int taskStatus;
            private String vehicleTypeName;
            private String vin;

            public String getAssetNo() {
                return assetNo;
            }

            public void setAssetNo(String assetNo) {
                this.assetNo = assetNo;
            }

            public String getPlateNumber() {
                return plateNumber;
            }

            public void setPlateNumber(String plateNumber) {
                this.plateNumber = plateNumber;
            }

            public String getVehicleTypeName() {
                return vehicleTypeName;
            }

            public void setVehicleTypeName(String vehicleTypeName) {
                this.vehicleTypeName = vehicleTypeName;
            }

            /**
             * Unlike DeliveryTaskBean.getVin, this returns null or an empty string unchanged.
             */
            public String getVin() {
                return vin;
            }

            public void setVin(String vin) {
                this.vin = vin;
            }

            public int getCarId() {
                return carId;
            }

            public void setCarId(int carId) {
                this.carId = carId;
            }

            public int getContractId() {
                return contractId;
            }

            public void setContractId(int contractId) {
                this.contractId = contractId;
            }

            public int getEnergyType() {
                return energyType;
            }

            public void setEnergyType(int energyType) {
                this.energyType = energyType;
            }

            public int getPlateType() {
                return plateType;
            }

            public void setPlateType(int plateType) {
                this.plateType = plateType;
            }

            public int getTaskId() {
                return taskId;
            }

            public void setTaskId(int taskId) {
                this.taskId = taskId;
            }

            public int getTaskStatus() {
                return taskStatus;
            }

            public void setTaskStatus(int taskStatus) {
                this.taskStatus = taskStatus;
            }

        }


        /**
         * Six String fields with setters and the implicit no-argument constructor, so it can be
         * built empty and filled one field at a time. The three photo fields are plain Strings,
         * not File objects as in the inspection beans.
         */
        public static class RentUserBean {
            private String customerIdCardPositivePhoto;
            private String customerIdCardHandheldPhoto;
            private String customerDrivingLicensePhoto;
            private String customerName;
            private String customerIdNumber;
            /**
             * Stored as a String, so leading zeros and symbols are kept; no format check is made.
             */
            private String phoneNumber;

            public String getCustomerIdCardPositivePhoto() {
                return customerIdCardPositivePhoto;
            }

            public void setCustomerIdCardPositivePhoto(String customerIdCardPositivePhoto) {
                this.customerIdCardPositivePhoto = customerIdCardPositivePhoto;
            }

            public String getCustomerIdCardHandheldPhoto() {
                return customerIdCardHandheldPhoto;
            }

            public void setCustomerIdCardHandheldPhoto(String customerIdCardHandheldPhoto) {
                this.customerIdCardHandheldPhoto = customerIdCardHandheldPhoto;
            }

            public String getCustomerDrivingLicensePhoto() {
                return customerDrivingLicensePhoto;
            }

            public void setCustomerDrivingLicensePhoto(String customerDrivingLicensePhoto) {
                this.customerDrivingLicensePhoto = customerDrivingLicensePhoto;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getCustomerIdNumber() {
                return customerIdNumber;
            }

            public void setCustomerIdNumber(String customerIdNumber) {
                this.customerIdNumber = customerIdNumber;
            }

            public String getPhoneNumber() {
                return phoneNumber;
            }

            public void setPhoneNumber(String phoneNumber) {
                this.phoneNumber = phoneNumber;
            }
        }


        /**
         * Same six fields as RentUserBean, but the only constructor takes all six values, so every
         * instance starts with all six given at once, though any of them may be null. The setters
         * can then replace single fields.
         */
        public static class UserInfoBean {
            private String customerIdCardPositivePhoto;
            private String customerIdCardHandheldPhoto;
            private String customerDrivingLicensePhoto;
            private String customerName;
            private String customerIdNumber;
            private String phoneNumber;

            /**
             * Parameter order is positive photo, handheld photo, driving-licence photo, name, ID
             * number, phone. All six are Strings, so the compiler cannot catch swapped arguments;
             * callers must match this order exactly.
             */
            public UserInfoBean(String customerIdCardPositivePhoto, String customerIdCardHandheldPhoto, String customerDrivingLicensePhoto, String customerName, String customerIdNumber, String phoneNumber) {
                this.customerIdCardPositivePhoto = customerIdCardPositivePhoto;
                this.customerIdCardHandheldPhoto = customerIdCardHandheldPhoto;
                this.customerDrivingLicensePhoto = customerDrivingLicensePhoto;
                this.customerName = customerName;
                this.customerIdNumber = customerIdNumber;
                this.phoneNumber = phoneNumber;
            }

            public String getPhoneNumber() {
                return phoneNumber;
            }

            public void setPhoneNumber(String phoneNumber) {
                this.phoneNumber = phoneNumber;
            }

            public String getCustomerIdCardPositivePhoto() {
                return customerIdCardPositivePhoto;
            }

            public void setCustomerIdCardPositivePhoto(String customerIdCardPositivePhoto) {
                this.customerIdCardPositivePhoto = customerIdCardPositivePhoto;
            }

            public String getCustomerIdCardHandheldPhoto() {
                return customerIdCardHandheldPhoto;
            }

            public void setCustomerIdCardHandheldPhoto(String customerIdCardHandheldPhoto) {
                this.customerIdCardHandheldPhoto = customerIdCardHandheldPhoto;
            }

            public String getCustomerDrivingLicensePhoto() {
                return customerDrivingLicensePhoto;
            }

            public void setCustomerDrivingLicensePhoto(String customerDrivingLicensePhoto) {
                this.customerDrivingLicensePhoto = customerDrivingLicensePhoto;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getCustomerIdNumber() {
                return customerIdNumber;
            }

            public void setCustomerIdNumber(String customerIdNumber) {
                this.customerIdNumber = customerIdNumber;
            }
        }

        /**
         * Two parallel groups of five Strings, for compulsory and for commercial cover: policy
         * number, effective date, expiry date, company and photo. Two int amounts and the car ID
         * complete it. Nothing ties carId here to the carId of the task or licence beans.
         */
        public static class carInsuranceBean {
            private int carId;
            private String compulsoryInsuranceNo;
            /**
             * Effective and expiry dates are kept as Strings and never parsed. Comparing them or
             * checking expiry needs the caller to parse them in the source's format; plain string
             * comparison only orders them correctly if that format sorts that way.
             */
            private String compulsoryInsuranceEffectiveDate;
            private String compulsoryInsuranceExpiryDate;
            private String compulsoryInsuranceCompany;
            private String compulsoryInsurancePhoto;
            private String commercialInsuranceNo;
            private String commercialInsuranceEffectiveDate;
            private String commercialInsuranceExpiryDate;
            private String commercialInsuranceCompany;
            private String commercialInsurancePhoto;
            /**
             * Both amounts are ints with no unit recorded here, and they read 0 when absent.
             */
            private int thirdPartyInsuranceAmount;
            private int vehicleDamageInsuranceAmount;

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

            public String getCompulsoryInsuranceCompany() {
                return compulsoryInsuranceCompany;
            }

            public void setCompulsoryInsuranceCompany(String compulsoryInsuranceCompany) {
                this.compulsoryInsuranceCompany = compulsoryInsuranceCompany;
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

            public String getCommercialInsuranceCompany() {
                return commercialInsuranceCompany;
            }

            public void setCommercialInsuranceCompany(String commercialInsuranceCompany) {
                this.commercialInsuranceCompany = commercialInsuranceCompany;
            }

            public String getCommercialInsurancePhoto() {
                return commercialInsurancePhoto;
            }

            public void setCommercialInsurancePhoto(String commercialInsurancePhoto) {
                this.commercialInsurancePhoto = commercialInsurancePhoto;
            }

            public int getThirdPartyInsuranceAmount() {
                return thirdPartyInsuranceAmount;
            }

            public void setThirdPartyInsuranceAmount(int thirdPartyInsuranceAmount) {
                this.thirdPartyInsuranceAmount = thirdPartyInsuranceAmount;
            }

            public int getVehicleDamageInsuranceAmount() {
                return vehicleDamageInsuranceAmount;
            }

            public void setVehicleDamageInsuranceAmount(int vehicleDamageInsuranceAmount) {
                this.vehicleDamageInsuranceAmount = vehicleDamageInsuranceAmount;
            }
        }

        /**
         * One inspection exception entry. A remote photo String and a local java.io.File filePath
         * are set independently, so an entry can hold either, both or neither. title and filePath
         * only come in through the constructor or the setters.
         */
        public static class carInspectionExceptionListBean {
            private int componentId;
            private String componentName;
            private String description;
            private String photo;
            private int number;
            /**
             * Not a constructor parameter, so it stays 0 until setCreateTime is called. Code that
             * sorts entries by time must set it first.
             */
            private long createTime;

            private String title;
            /**
             * A java.io.File reference, not a path String. Holding it does not create the file or
             * check that it exists.
             */
            private File filePath;

            /**
             * Argument order is componentId, componentName, description, photo, title, filePath.
             * componentName, description and photo are three adjacent Strings, so passing them in
             * the wrong order compiles silently.
             */
            public carInspectionExceptionListBean(int componentId, String componentName, String description, String photo, String title, File filePath) {
                this.componentId = componentId;
                this.description = description;
                this.photo = photo;
                this.number = number;
                this.title = title;
                this.filePath = filePath;
                this.componentName = componentName;
            }

            public String getComponentName() {
                return componentName;
            }

            public void setComponentName(String componentName) {
                this.componentName = componentName;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public File getFilePath() {
                return filePath;
            }

            public void setFilePath(File filePath) {
                this.filePath = filePath;
            }

            public int getComponentId() {
                return componentId;
            }

            public void setComponentId(int componentId) {
                this.componentId = componentId;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            /**
             * Returns the stored String without a fallback, so it may be null, unlike the
             * accessory bean's photo getter.
             */
            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }
        }

        /**
         * Basic rental task details: an address with coordinates, timing values, a user, a plate
         * and a list of service strings. It has no constructor, so a new instance starts with
         * nulls and zeros.
         */
        public static class RentBasicTaskBean {

            private String address;
            /**
             * Typed Object, so its runtime type is whatever was assigned. A caller must check it
             * with instanceof before casting.
             */
            private Object expectedReturnCarTime;
            /**
             * An int, while the return-time field beside it is an Object. Comparing the two needs
             * a type check and conversion first.
             */
            private int expectedUseCarTime;
            private String imUsername;
            /**
             * lat and lng default to 0.0. A bean never given coordinates reads (0.0, 0.0), which
             * is still a valid point, so these values alone cannot show that a location is
             * missing.
             */
            private double lat;
            private double lng;
            private String plateNumber;
            private String userName;
            /**
             * Stored by reference and null until set. Entries are plain Strings with no fixed set
             * of values here.
             */
            private List<String> service;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public Object getExpectedReturnCarTime() {
                return expectedReturnCarTime;
            }

            public void setExpectedReturnCarTime(Object expectedReturnCarTime) {
                this.expectedReturnCarTime = expectedReturnCarTime;
            }

            public int getExpectedUseCarTime() {
                return expectedUseCarTime;
            }

            public void setExpectedUseCarTime(int expectedUseCarTime) {
                this.expectedUseCarTime = expectedUseCarTime;
            }

            public String getImUsername() {
                return imUsername;
            }

            public void setImUsername(String imUsername) {
                this.imUsername = imUsername;
            }

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public double getLng() {
                return lng;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }

            public String getPlateNumber() {
                return plateNumber;
            }

            public void setPlateNumber(String plateNumber) {
                this.plateNumber = plateNumber;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public List<String> getService() {
                return service;
            }

            public void setService(List<String> service) {
                this.service = service;
            }
        }

        /**
         * Vehicle licence data mixing long date fields, int counts and flags, and String
         * descriptors. Its dates are longs, while carInsuranceBean keeps dates as Strings, so
         * comparing dates across the two beans needs a conversion that neither class provides.
         */
        public static class RentCarVehicleLicenseBean {

            private String address;
            /**
             * annualInspectExpirationDate, createTime, issueDate and registrationDate are longs.
             * No conversion is done here, and each reads 0 when unset.
             */
            private long annualInspectExpirationDate;
            private String brandModel;
            private String brandName;
            private int carId;
            private int chargingType;
            private String copyPhoto;
            private long createTime;
            private String displacement;
            /**
             * drivingMileage and mileage are two separate ints, and nothing keeps them in step.
             */
            private int drivingMileage;
            private String engineNumber;
            private int importFlag;
            private long issueDate;
            /**
             * Same rule as drivingMileage above: an int defaulting to 0, with no unit or range
             * enforced.
             */
            private int mileage;
            private int operatorId;
            private String originalPhoto;
            private String owner;
            private String plateNumber;
            private int plateType;
            private long registrationDate;
            private int seatNumber;
            /**
             * Typed Object while createTime is a long, so reading it needs an instanceof check; it
             * may also be null.
             */
            private Object updateTime;
            private String useNature;
            private int usedYears;
            private String vehicleColor;
            private String vehiclePhoto;
            private String vehicleType;
            private String vin;
            private String yearPattern;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public long getAnnualInspectExpirationDate() {
                return annualInspectExpirationDate;
            }

            public void setAnnualInspectExpirationDate(long annualInspectExpirationDate) {
                this.annualInspectExpirationDate = annualInspectExpirationDate;
            }

            public String getBrandModel() {
                return brandModel;
            }

            public void setBrandModel(String brandModel) {
                this.brandModel = brandModel;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public int getCarId() {
                return carId;
            }

            public void setCarId(int carId) {
                this.carId = carId;
            }

            public int getChargingType() {
                return chargingType;
            }

            public void setChargingType(int chargingType) {
                this.chargingType = chargingType;
            }

            public String getCopyPhoto() {
                return copyPhoto;
            }

            public void setCopyPhoto(String copyPhoto) {
                this.copyPhoto = copyPhoto;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getDisplacement() {
                return displacement;
            }

            public void setDisplacement(String displacement) {
                this.displacement = displacement;
            }

            public int getDrivingMileage() {
                return drivingMileage;
            }

            public void setDrivingMileage(int drivingMileage) {
                this.drivingMileage = drivingMileage;
            }

            public String getEngineNumber() {
                return engineNumber;
            }

            public void setEngineNumber(String engineNumber) {
                this.engineNumber = engineNumber;
            }

            public int getImportFlag() {
                return importFlag;
            }

            public void setImportFlag(int importFlag) {
                this.importFlag = importFlag;
            }

            public long getIssueDate() {
                return issueDate;
            }

            public void setIssueDate(long issueDate) {
                this.issueDate = issueDate;
            }

            public int getMileage() {
                return mileage;
            }

            public void setMileage(int mileage) {
                this.mileage = mileage;
            }

            public int getOperatorId() {
                return operatorId;
            }

            public void setOperatorId(int operatorId) {
                this.operatorId = operatorId;
            }

            public String getOriginalPhoto() {
                return originalPhoto;
            }

            public void setOriginalPhoto(String originalPhoto) {
                this.originalPhoto = originalPhoto;
            }

            public String getOwner() {
                return owner;
            }

            public void setOwner(String owner) {
                this.owner = owner;
            }

            public String getPlateNumber() {
                return plateNumber;
            }

            public void setPlateNumber(String plateNumber) {
                this.plateNumber = plateNumber;
            }

            public int getPlateType() {
                return plateType;
            }

            public void setPlateType(int plateType) {
                this.plateType = plateType;
            }

            public long getRegistrationDate() {
                return registrationDate;
            }

            public void setRegistrationDate(long registrationDate) {
                this.registrationDate = registrationDate;
            }

            public int getSeatNumber() {
                return seatNumber;
            }

            public void setSeatNumber(int seatNumber) {
                this.seatNumber = seatNumber;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public String getUseNature() {
                return useNature;
            }

            public void setUseNature(String useNature) {
                this.useNature = useNature;
            }

            public int getUsedYears() {
                return usedYears;
            }

            public void setUsedYears(int usedYears) {
                this.usedYears = usedYears;
            }

            public String getVehicleColor() {
                return vehicleColor;
            }

            public void setVehicleColor(String vehicleColor) {
                this.vehicleColor = vehicleColor;
            }

            public String getVehiclePhoto() {
                return vehiclePhoto;
            }

            public void setVehiclePhoto(String vehiclePhoto) {
                this.vehiclePhoto = vehiclePhoto;
            }

            public String getVehicleType() {
                return vehicleType;
            }

            public void setVehicleType(String vehicleType) {
                this.vehicleType = vehicleType;
            }

            public String getVin() {
                return vin;
            }

            public void setVin(String vin) {
                this.vin = vin;
            }

            public String getYearPattern() {
                return yearPattern;
            }

            public void setYearPattern(String yearPattern) {
                this.yearPattern = yearPattern;
            }
        }


        /**
         * The task the response is about, with the same fields as RenLiteTaskBean. Its getVin
         * turns a null or empty VIN into an empty string.
         */
        public static class DeliveryTaskBean {
            private int carId;
            private int contractId;
            private int energyType;
            private int taskId;
            private int taskStatus;
            private int plateType;
            private String plateNumber;
            private String vin;
            private String vehicleTypeName;
            private String assetNo;

            public String getAssetNo() {
                return assetNo;
            }

            public void setAssetNo(String assetNo) {
                this.assetNo = assetNo;
            }

            public int getCarId() {
                return carId;
            }

            public void setCarId(int carId) {
                this.carId = carId;
            }

            public int getContractId() {
                return contractId;
            }

            public void setContractId(int contractId) {
                this.contractId = contractId;
            }

            public int getEnergyType() {
                return energyType;
            }

            public void setEnergyType(int energyType) {
                this.energyType = energyType;
            }

            public String getPlateNumber() {
                return plateNumber;
            }

            public void setPlateNumber(String plateNumber) {
                this.plateNumber = plateNumber;
            }

            public int getPlateType() {
                return plateType;
            }

            public void setPlateType(int plateType) {
                this.plateType = plateType;
            }

            public int getTaskId() {
                return taskId;
            }

            public void setTaskId(int taskId) {
                this.taskId = taskId;
            }

            public int getTaskStatus() {
                return taskStatus;
            }

            public void setTaskStatus(int taskStatus) {
                this.taskStatus = taskStatus;
            }

            public String getVehicleTypeName() {
                return vehicleTypeName;
            }

            public void setVehicleTypeName(String vehicleTypeName) {
                this.vehicleTypeName = vehicleTypeName;
            }

            /**
             * TextUtils.isEmpty is true for null and for a zero-length String. A stored null and a
             * stored "" both return "", and "X123" returns "X123", so callers can call String
             * methods on the result without a null check.
             */
            public String getVin() {
                return TextUtils.isEmpty(vin) ? "" : vin;
            }

            /**
             * Stores the value as given, including null. Only the getter does the null-to-empty
             * mapping, so code that reads the field directly inside this class can still see null.
             */
            public void setVin(String vin) {
                this.vin = vin;
            }
        }

        /**
         * One accessory photo entry: a name and a remote photo String, plus a local java.io.File
         * and a title. It has no no-argument constructor, so every instance comes from one of the
         * two constructors below.
         */
        public static class carInspectionAccessoryListBean {
            private String accessoryName;
            private String accessoryPhoto;

            private String title;
            private File filePath;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * The two Strings come first and the title comes last, after the File. Swapping
             * accessoryName and accessoryPhoto compiles, so argument order must be kept.
             */
            public carInspectionAccessoryListBean(String accessoryName, String accessoryPhoto, File filePath, String title) {
                this.accessoryName = accessoryName;
                this.accessoryPhoto = accessoryPhoto;
                this.filePath = filePath;
                this.title = title;
            }

            /**
             * Leaves title null. getTitle has no empty-string fallback, unlike the name and photo
             * getters, so callers that show titles need their own null check.
             */
            public carInspectionAccessoryListBean(String accessoryName, String accessoryPhoto, File filePath) {
                this.accessoryName = accessoryName;
                this.accessoryPhoto = accessoryPhoto;
                this.filePath = filePath;
            }

            public File getFilePath() {
                return filePath;
            }

            public void setFilePath(File filePath) {
                this.filePath = filePath;
            }

            /**
             * Returns "" for a null or empty name, so a bean built with a null name still gives a
             * usable String; the stored field itself stays null.
             */
            public String getAccessoryName() {
                return TextUtils.isEmpty(accessoryName) ? "" : accessoryName;
            }

            /**
             * Stores the raw value. Setting null here is allowed because the getter maps it to "".
             */
            public void setAccessoryName(String accessoryName) {
                this.accessoryName = accessoryName;
            }

            /**
             * Same mapping as getAccessoryName: null or empty returns "", and any other value
             * returns unchanged.
             */
            public String getAccessoryPhoto() {
                return TextUtils.isEmpty(accessoryPhoto) ? "" : accessoryPhoto;
            }

            public void setAccessoryPhoto(String accessoryPhoto) {
                this.accessoryPhoto = accessoryPhoto;
            }
        }

        /**
         * One inspection record: seven photo-and-status pairs, eleven photo-only fields, mileage
         * and fuel readings, a contract ID, a creation time and three Object-typed identifiers.
         * The same type fills three DataBean slots, so nothing inside a record shows which slot it
         * came from, and taskType is an untyped Object.
         */
        public static class RentContractCarInspectionRecordBean {

            private String airConditioningPhoto;
            /**
             * Every status field here is an int with no meaning or range defined in this class,
             * and it reads 0 when never set. Together with its photo it forms a pair that is set
             * separately, so one can be present without the other.
             */
            private int airConditioningStatus;
            /**
             * The four appearance photos and the four wheel photos, with dashboard, key and
             * licence photos, have no status field, so only their image Strings are recorded.
             */
            private String appearanceLeftFrontPhoto;
            private String appearanceLeftRearPhoto;
            private String appearanceRightFrontPhoto;
            private String appearanceRightRearPhoto;
            private String backlightsPhoto;
            private int backlightsStatus;
            private String cigaretteLighterPhoto;
            private int cigaretteLighterStatus;
            private int contractId;
            /**
             * A long, unlike the Object-typed identifiers below; it defaults to 0 when absent.
             */
            private long createTime;
            private String dashboardPhoto;
            private int drivingMileage;
            private String frontSeatsPhoto;
            private int frontSeatsStatus;
            private String headlightsPhoto;
            private int headlightsStatus;
            /**
             * Typed Object, so a caller must check its runtime type before using it as a number or
             * String, and must expect null.
             */
            private Object id;
            private String keyPhoto;
            private String multimediaPhoto;
            private int multimediaStatus;
            private String rearSeatsPhoto;
            private int rearSeatsStatus;
            /**
             * remainingMileage and remainingOilTableNumber are separate ints that default to 0. No
             * link to drivingMileage is kept or checked.
             */
            private int remainingMileage;
            private int remainingOilTableNumber;
            /**
             * taskId is an Object here but an int in DeliveryTaskBean and RenLiteTaskBean.
             * Matching a record to a task therefore needs a type check and conversion before
             * comparing.
             */
            private Object taskId;
            /**
             * Untyped like taskId, and the only field in this bean that might describe the kind of
             * task; it can be null.
             */
            private Object taskType;
            /**
             * The licence photo is a plain String and is not linked to the photo fields of
             * RentCarVehicleLicenseBean.
             */
            private String vehicleLicensePhoto;
            private String wheelLeftFrontPhoto;
            private String wheelLeftRearPhoto;
            private String wheelRightFrontPhoto;
            private String wheelRightRearPhoto;

            public String getAirConditioningPhoto() {
                return airConditioningPhoto;
            }

            public void setAirConditioningPhoto(String airConditioningPhoto) {
                this.airConditioningPhoto = airConditioningPhoto;
            }

            public int getAirConditioningStatus() {
                return airConditioningStatus;
            }

            public void setAirConditioningStatus(int airConditioningStatus) {
                this.airConditioningStatus = airConditioningStatus;
            }

            public String getAppearanceLeftFrontPhoto() {
                return appearanceLeftFrontPhoto;
            }

            public void setAppearanceLeftFrontPhoto(String appearanceLeftFrontPhoto) {
                this.appearanceLeftFrontPhoto = appearanceLeftFrontPhoto;
            }

            public String getAppearanceLeftRearPhoto() {
                return appearanceLeftRearPhoto;
            }

            public void setAppearanceLeftRearPhoto(String appearanceLeftRearPhoto) {
                this.appearanceLeftRearPhoto = appearanceLeftRearPhoto;
            }

            public String getAppearanceRightFrontPhoto() {
                return appearanceRightFrontPhoto;
            }

            public void setAppearanceRightFrontPhoto(String appearanceRightFrontPhoto) {
                this.appearanceRightFrontPhoto = appearanceRightFrontPhoto;
            }

            public String getAppearanceRightRearPhoto() {
                return appearanceRightRearPhoto;
            }

            public void setAppearanceRightRearPhoto(String appearanceRightRearPhoto) {
                this.appearanceRightRearPhoto = appearanceRightRearPhoto;
            }

            public String getBacklightsPhoto() {
                return backlightsPhoto;
            }

            public void setBacklightsPhoto(String backlightsPhoto) {
                this.backlightsPhoto = backlightsPhoto;
            }

            public int getBacklightsStatus() {
                return backlightsStatus;
            }

            public void setBacklightsStatus(int backlightsStatus) {
                this.backlightsStatus = backlightsStatus;
            }

            public String getCigaretteLighterPhoto() {
                return cigaretteLighterPhoto;
            }

            public void setCigaretteLighterPhoto(String cigaretteLighterPhoto) {
                this.cigaretteLighterPhoto = cigaretteLighterPhoto;
            }

            public int getCigaretteLighterStatus() {
                return cigaretteLighterStatus;
            }

            public void setCigaretteLighterStatus(int cigaretteLighterStatus) {
                this.cigaretteLighterStatus = cigaretteLighterStatus;
            }

            public int getContractId() {
                return contractId;
            }

            public void setContractId(int contractId) {
                this.contractId = contractId;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getDashboardPhoto() {
                return dashboardPhoto;
            }

            public void setDashboardPhoto(String dashboardPhoto) {
                this.dashboardPhoto = dashboardPhoto;
            }

            public int getDrivingMileage() {
                return drivingMileage;
            }

            public void setDrivingMileage(int drivingMileage) {
                this.drivingMileage = drivingMileage;
            }

            public String getFrontSeatsPhoto() {
                return frontSeatsPhoto;
            }

            public void setFrontSeatsPhoto(String frontSeatsPhoto) {
                this.frontSeatsPhoto = frontSeatsPhoto;
            }

            public int getFrontSeatsStatus() {
                return frontSeatsStatus;
            }

            public void setFrontSeatsStatus(int frontSeatsStatus) {
                this.frontSeatsStatus = frontSeatsStatus;
            }

            public String getHeadlightsPhoto() {
                return headlightsPhoto;
            }

            public void setHeadlightsPhoto(String headlightsPhoto) {
                this.headlightsPhoto = headlightsPhoto;
            }

            public int getHeadlightsStatus() {
                return headlightsStatus;
            }

            public void setHeadlightsStatus(int headlightsStatus) {
                this.headlightsStatus = headlightsStatus;
            }

            public Object getId() {
                return id;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public String getKeyPhoto() {
                return keyPhoto;
            }

            public void setKeyPhoto(String keyPhoto) {
                this.keyPhoto = keyPhoto;
            }

            public String getMultimediaPhoto() {
                return multimediaPhoto;
            }

            public void setMultimediaPhoto(String multimediaPhoto) {
                this.multimediaPhoto = multimediaPhoto;
            }

            public int getMultimediaStatus() {
                return multimediaStatus;
            }

            public void setMultimediaStatus(int multimediaStatus) {
                this.multimediaStatus = multimediaStatus;
            }

            public String getRearSeatsPhoto() {
                return rearSeatsPhoto;
            }

            public void setRearSeatsPhoto(String rearSeatsPhoto) {
                this.rearSeatsPhoto = rearSeatsPhoto;
            }

            public int getRearSeatsStatus() {
                return rearSeatsStatus;
            }

            public void setRearSeatsStatus(int rearSeatsStatus) {
                this.rearSeatsStatus = rearSeatsStatus;
            }

            public int getRemainingMileage() {
                return remainingMileage;
            }

            public void setRemainingMileage(int remainingMileage) {
                this.remainingMileage = remainingMileage;
            }

            public int getRemainingOilTableNumber() {
                return remainingOilTableNumber;
            }

            public void setRemainingOilTableNumber(int remainingOilTableNumber) {
                this.remainingOilTableNumber = remainingOilTableNumber;
            }

            public Object getTaskId() {
                return taskId;
            }

            public void setTaskId(Object taskId) {
                this.taskId = taskId;
            }

            public Object getTaskType() {
                return taskType;
            }

            public void setTaskType(Object taskType) {
                this.taskType = taskType;
            }

            public String getVehicleLicensePhoto() {
                return vehicleLicensePhoto;
            }

            public void setVehicleLicensePhoto(String vehicleLicensePhoto) {
                this.vehicleLicensePhoto = vehicleLicensePhoto;
            }

            public String getWheelLeftFrontPhoto() {
                return wheelLeftFrontPhoto;
            }

            public void setWheelLeftFrontPhoto(String wheelLeftFrontPhoto) {
                this.wheelLeftFrontPhoto = wheelLeftFrontPhoto;
            }

            public String getWheelLeftRearPhoto() {
                return wheelLeftRearPhoto;
            }

            public void setWheelLeftRearPhoto(String wheelLeftRearPhoto) {
                this.wheelLeftRearPhoto = wheelLeftRearPhoto;
            }

            public String getWheelRightFrontPhoto() {
                return wheelRightFrontPhoto;
            }

            public void setWheelRightFrontPhoto(String wheelRightFrontPhoto) {
                this.wheelRightFrontPhoto = wheelRightFrontPhoto;
            }

            public String getWheelRightRearPhoto() {
                return wheelRightRearPhoto;
            }

            public void setWheelRightRearPhoto(String wheelRightRearPhoto) {
                this.wheelRightRearPhoto = wheelRightRearPhoto;
            }
        }
    }
}
