/*
 * Holds a vehicle record as a tree of mutable beans. The outer object carries a message text, an
 * integer result code and a data holder, and that holder groups three independent sections:
 * equipment values, registration details and photo references. Every member is a plain getter or
 * setter with no checks, conversions or defaults beyond Java's own, so reference fields start as
 * null and int fields start as 0 until set. A caller reaches any value by walking getData() and
 * then one of the three section getters. Each step must be checked for null, because nothing here
 * creates the nested objects.
 */
package com.telvalin.service.net.yz.model;

/**
 * resultCode and message sit side by side, but nothing in this class ties them together or decides
 * success from the code, so any branching on resultCode is up to the caller.
 */
public class GetLiteVehicleConfigurationResponse {

    /**
     * Null until setData is called; getData returns this same DataBean instance rather than a
     * copy, so changes made through the returned object show up in this response too.
     */
    private DataBean data;
    private String message;
    /**
     * A primitive int, so a response whose code was never set reads 0, and a caller cannot tell
     * that apart from an explicit 0.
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

    /**
     * The three sections are set and read independently, and any of them may be null while the
     * others are filled. For example, with only the license section set, getLiteVehiclePhoto()
     * returns null, so getLiteVehiclePhoto().getFrontPhoto() throws NullPointerException.
     */
    public static class DataBean {

        private LiteVehicleConfigurationBean liteVehicleConfiguration;
        private LiteVehicleLicenseBean liteVehicleLicense;
        private LiteVehiclePhotoBean liteVehiclePhoto;

        public LiteVehicleConfigurationBean getLiteVehicleConfiguration() {
            return liteVehicleConfiguration;
        }

        /**
         * Stores the reference as given, so a later call with null drops the section and later
         * reads return null.
         */
        public void setLiteVehicleConfiguration(LiteVehicleConfigurationBean liteVehicleConfiguration) {
            this.liteVehicleConfiguration = liteVehicleConfiguration;
        }

        public LiteVehicleLicenseBean getLiteVehicleLicense() {
            return liteVehicleLicense;
        }

        public void setLiteVehicleLicense(LiteVehicleLicenseBean liteVehicleLicense) {
            this.liteVehicleLicense = liteVehicleLicense;
        }

        public LiteVehiclePhotoBean getLiteVehiclePhoto() {
            return liteVehiclePhoto;
        }

        public void setLiteVehiclePhoto(LiteVehiclePhotoBean liteVehiclePhoto) {
            this.liteVehiclePhoto = liteVehiclePhoto;
        }

        /**
         * Equipment values are held as ints rather than booleans; this class gives the numbers no
         * meaning and restricts no range, so any int, negative ones included, is kept exactly as
         * set.
         */
        public static class LiteVehicleConfigurationBean {

            /**
             * Like every int field in this file, reads 0 when its setter was never called.
             */
            private int hasBackingAssist;
            private int hasExternalSource;
            private int hasLeatherSeat;
            private int hasLocator;
            private int hasNavigator;
            private int hasSkylight;
            private int hasSpareKey;
            private int hasTravelRecorder;

            public int getHasBackingAssist() {
                return hasBackingAssist;
            }

            public void setHasBackingAssist(int hasBackingAssist) {
                this.hasBackingAssist = hasBackingAssist;
            }

            public int getHasExternalSource() {
                return hasExternalSource;
            }

            public void setHasExternalSource(int hasExternalSource) {
                this.hasExternalSource = hasExternalSource;
            }

            public int getHasLeatherSeat() {
                return hasLeatherSeat;
            }

            public void setHasLeatherSeat(int hasLeatherSeat) {
                this.hasLeatherSeat = hasLeatherSeat;
            }

            public int getHasLocator() {
                return hasLocator;
            }

            public void setHasLocator(int hasLocator) {
                this.hasLocator = hasLocator;
            }

            public int getHasNavigator() {
                return hasNavigator;
            }

            public void setHasNavigator(int hasNavigator) {
                this.hasNavigator = hasNavigator;
            }

            public int getHasSkylight() {
                return hasSkylight;
            }

            public void setHasSkylight(int hasSkylight) {
                this.hasSkylight = hasSkylight;
            }

            public int getHasSpareKey() {
                return hasSpareKey;
            }

            public void setHasSpareKey(int hasSpareKey) {
                this.hasSpareKey = hasSpareKey;
            }

            public int getHasTravelRecorder() {
                return hasTravelRecorder;
            }

            public void setHasTravelRecorder(int hasTravelRecorder) {
                this.hasTravelRecorder = hasTravelRecorder;
            }
        }

        /**
         * Registration and vehicle details mixing text and int fields. Dates, displacement and
         * year pattern stay as raw Strings with no parsing or format check, so comparing dates or
         * doing arithmetic on them needs a conversion outside this class.
         */
        public static class LiteVehicleLicenseBean {

            private String address;
            private String annualInspectExpirationDate;
            private String brandModel;
            private String brandName;
            /**
             * chargingType, energyType, importFlag and plateType are int codes whose meanings are
             * not defined here; an unset one reads 0, and no value is rejected.
             */
            private int chargingType;
            /**
             * The photo fields of this section hold a String reference only; nothing here loads,
             * checks or links them to the separate photo section below.
             */
            private String copyPhoto;
            private String displacement;
            /**
             * drivingMileage and mileage are two separate fields; nothing here keeps them equal or
             * derives one from the other, so each must be set on its own.
             */
            private int drivingMileage;
            private int energyType;
            private String engineNumber;
            private int importFlag;
            private String issueDate;
            private int mileage;
            private String originalPhoto;
            private String owner;
            private String plateNumber;
            private int plateType;
            private String registrationDate;
            /**
             * seatNumber reads 0 when unset, which callers must treat as missing rather than as a
             * real seat count.
             */
            private int seatNumber;
            private String useNature;
            /**
             * usedYears is stored as given, not computed from registrationDate, so the two can
             * disagree unless whoever calls the setters keeps them in step.
             */
            private int usedYears;
            private String vehicleColor;
            private String vehiclePhoto;
            private String vehicleType;
            private String vin;
            private String yearPattern;

            /**
             * The accessors are independent of one another, so the order in which setters are
             * called never changes what the getters return.
             */
            public int getEnergyType() {
                return energyType;
            }

            public void setEnergyType(int energyType) {
                this.energyType = energyType;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getAnnualInspectExpirationDate() {
                return annualInspectExpirationDate;
            }

            public void setAnnualInspectExpirationDate(String annualInspectExpirationDate) {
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

            public String getIssueDate() {
                return issueDate;
            }

            public void setIssueDate(String issueDate) {
                this.issueDate = issueDate;
            }

            public int getMileage() {
                return mileage;
            }

            public void setMileage(int mileage) {
                this.mileage = mileage;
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

            public String getRegistrationDate() {
                return registrationDate;
            }

            public void setRegistrationDate(String registrationDate) {
                this.registrationDate = registrationDate;
            }

            public int getSeatNumber() {
                return seatNumber;
            }

            public void setSeatNumber(int seatNumber) {
                this.seatNumber = seatNumber;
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
         * References for five separate views of the vehicle, each independent and null until set.
         * A partly filled bean is allowed, so callers check every getter's result before using it.
         */
        public static class LiteVehiclePhotoBean {

            private String backPhoto;
            private String centerConsolePhoto;
            private String frontPhoto;
            private String mainDriverFrontPhoto;
            private String rearTrimPhoto;

            public String getBackPhoto() {
                return backPhoto;
            }

            public void setBackPhoto(String backPhoto) {
                this.backPhoto = backPhoto;
            }

            public String getCenterConsolePhoto() {
                return centerConsolePhoto;
            }

            public void setCenterConsolePhoto(String centerConsolePhoto) {
                this.centerConsolePhoto = centerConsolePhoto;
            }

            public String getFrontPhoto() {
                return frontPhoto;
            }

            public void setFrontPhoto(String frontPhoto) {
                this.frontPhoto = frontPhoto;
            }

            public String getMainDriverFrontPhoto() {
                return mainDriverFrontPhoto;
            }

            public void setMainDriverFrontPhoto(String mainDriverFrontPhoto) {
                this.mainDriverFrontPhoto = mainDriverFrontPhoto;
            }

            public String getRearTrimPhoto() {
                return rearTrimPhoto;
            }

            /**
             * Like the other setters, stores the argument as is, including null, which clears any
             * value set earlier.
             */
            public void setRearTrimPhoto(String rearTrimPhoto) {
                this.rearTrimPhoto = rearTrimPhoto;
            }
        }
    }
}
