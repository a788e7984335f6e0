/*
 * Holds one message string, one integer code and a list of nested DeptDOListBean entries, with a
 * plain getter and setter for every field. The setters store values as given and the getters
 * return them, with no conversion, copying or checking, and no method calls another. Each entry
 * has two String fields, deptId and name, and over a hundred fields typed Object. Those Object
 * fields hold whatever reference was set, so the caller must test the runtime type before using a
 * value. Nothing needs a call order beyond setting a field before reading it, because every field
 * starts at its Java default.
 */
package com.dalrevex.zhihuidangjian.model.bean;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one applies: msg and deptDOList start as
 * null and code starts as 0 until a setter runs.
 */
public class TownListBean {

    /**
     * Free text with no length or format rule; it stays null until setMsg is called, and null is
     * also accepted later.
     */
    private String msg;
    /**
     * A primitive int, so it can never be null: an unset bean reads 0, which looks the same as an
     * explicit setCode(0).
     */
    private int code;
    /**
     * Holds the list reference itself, not a copy; both the list and any element in it may be
     * null.
     */
    private List<DeptDOListBean> deptDOList;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the raw int. A check such as getCode() == 0 is also true for a bean whose setCode
     * never ran, because of the default value.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the very list object that was stored, so add or remove calls on the result change
     * this bean's contents. It returns null until a list is set, and a for-each loop over null
     * throws NullPointerException, so test for null first.
     */
    public List<DeptDOListBean> getDeptDOList() {
        return deptDOList;
    }

    /**
     * Keeps the caller's reference, so later changes the caller makes to that list show up here
     * too. Passing null puts the field back to its unset state.
     */
    public void setDeptDOList(List<DeptDOListBean> deptDOList) {
        this.deptDOList = deptDOList;
    }

    /**
     * A static nested class, so an entry can be created and used without any TownListBean
     * instance. Like the outer class, it has only the implicit no-argument constructor, so every
     * field starts as null.
     */
    public static class DeptDOListBean {

        /**
         * Typed Object while deptId is a String; the two are independent fields, and nothing in
         * this class keeps them consistent.
         */
        private Object id;
        /**
         * deptId and name are the only fields of this entry that can be read as text without a
         * cast or a type check.
         */
        private String deptId;
        private String name;
        /**
         * Every field from here to the end of the list is typed Object. It can hold a boxed
         * number, a Boolean, a String, a collection or null, and which one it is becomes known
         * only at run time through instanceof.
         */
        private Object secretary;
        private Object contacts;
        private Object telephone;
        private Object category;
        private Object parentId;
        private Object parentName;
        private Object unitSituation;
        private Object unitName;
        private Object unitCategory;
        private Object unitPartySituation;
        private Object unitCode;
        private Object address;
        /**
         * lng and lat are Object, not double, so a numeric use needs a type check. If a Double
         * 116.4 is stored, ((Number) getLng()).doubleValue() gives 116.4. If the String "116.4" is
         * stored instead, the same cast throws ClassCastException and Double.parseDouble on the
         * text is needed.
         */
        private Object lng;
        private Object lat;
        private Object unitSubjection;
        private Object corpIdent;
        private Object corpIsParty;
        private Object corpIsSecretary;
        private Object economicType;
        private Object enterpriseSize;
        private Object comyRegisterType;
        private Object institutionType;
        private Object govUnitType;
        private Object societyType;
        private Object unitLeader;
        /**
         * The "is"-style fields are Object rather than boolean, so there is no false default;
         * unset reads null. Boolean.TRUE.equals(getUnLeaderIsParty()) returns false for null, for
         * Boolean.FALSE and for any non-Boolean value without throwing, whereas casting to boolean
         * throws on null.
         */
        private Object unLeaderIsParty;
        private Object unPartyNum;
        private Object unAddress;
        private Object unTelephone;
        private Object onGuardNum;
        private Object thirtyFiveNum;
        /**
         * Count-like fields are Object, not int. The line int n = (Integer) getWorkerNum(); throws
         * NullPointerException when the field is null and ClassCastException when it holds a
         * Double such as 12.0. Checking instanceof Number and calling intValue() handles both
         * Integer 12 and Double 12.0 and yields 12.
         */
        private Object workerNum;
        private Object artisanNum;
        private Object isTwoOne;
        private Object isUnion;
        private Object unionLeaIsParty;
        private Object isYouthLeague;
        private Object youthLeaIsParty;
        private Object isWomen;
        private Object womenLeaIsParty;
        private Object frontierIdent;
        private Object isHigContact;
        private Object isCreaServerIdent;
        private Object isParGuide;
        private Object isParVolunteer;
        private Object orgVillageNum;
        private Object naturalVillageNum;
        private Object households;
        private Object censusRegister;
        private Object conservationNum;
        /**
         * Money-like fields are Object as well, so nothing enforces a numeric type or a scale. To
         * add two of them, check each with instanceof Number first. For example, a Double 3.5 plus
         * an Integer 2, read through doubleValue(), gives 5.5.
         */
        private Object priorYearDisIncome;
        private Object priorYearAvgWage;
        private Object collEconYearWage;
        private Object isCretPoor;
        private Object isCretSupervise;
        private Object firstSecretary;
        private Object firstSecretaryTerm;
        /**
         * startDate is a plain Object, not a date type: whatever representation was set is
         * returned unchanged, and any parsing or formatting is left to the caller.
         */
        private Object startDate;
        private Object firstSecretaryCard;
        private Object partyDesc;
        private Object zipCode;
        private Object partyCode;
        private Object partyAddr;
        private Object fax;
        private Object partySubjection;
        private Object isTrain;
        private Object parMemberNum;
        private Object studyParWork;
        private Object parAcrossPostNum;
        private Object isLax;
        private Object isChange;
        private Object officeArea;
        private Object partyWorkerNum;
        private Object parTrainFunds;
        private Object workFunds;
        private Object forPeopleFunds;
        private Object secretarySalary;
        private Object otherParSalary;
        private Object isThreeOne;
        private Object isDemocraticLife;
        private Object isDiscussions;
        private Object isWriteRules;
        private Object isCompRules;
        private Object isDeputySecretary;
        private Object isParDept;
        private Object higManageParScale;
        private Object secretaryRecord;
        private Object noPublicSubjection;
        private Object isAdvise;
        private Object isSitMeetings;
        private Object officeFullScale;
        private Object isErolCheck;
        private Object isLongMember;
        private Object isYearWill;
        private Object isThisYearChange;
        private Object changeNum;
        private Object mostNum;
        private Object meetPartySituation;
        private Object isLeaderRanksMeet;
        private Object leaderMostNum;
        private Object isTeamwork;
        private Object deptSettingMode;
        private Object isEqualLeader;
        private Object isBring;
        private Object isFourFour;
        private Object isNoPublicMech;
        private Object isPropEstablish;
        private Object parGrossArea;
        private Object isStudyTogether;
        private Object isSecretaryJoin;
        private Object isConsult;
        /**
         * proportion and proportion_ are two separate fields with their own accessors; setting one
         * never changes the other.
         */
        private Object proportion;
        private Object proportion_;

        /**
         * Returns Object, so compare ids with Objects.equals rather than ==. Two separately boxed
         * Integer values of 1000 can be different objects, so == may report false even though
         * equals reports true.
         */
        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        /**
         * Returns the stored String or null when unset; an empty string and null are kept as
         * distinct values.
         */
        public String getDeptId() {
            return deptId;
        }

        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }

        /**
         * Like getDeptId, this returns the text exactly as stored, with no trimming; null means
         * setName never ran or was given null.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * For display, String.valueOf(getSecretary()) returns the four-character text "null" when
         * the field is unset, so a caller that wants a blank must test for null before converting.
         */
        public Object getSecretary() {
            return secretary;
        }

        /**
         * Like every setter in this class, this stores the reference without copying. If a mutable
         * object such as a list is passed, later changes to it are visible through the getter.
         */
        public void setSecretary(Object secretary) {
            this.secretary = secretary;
        }

        public Object getContacts() {
            return contacts;
        }

        public void setContacts(Object contacts) {
            this.contacts = contacts;
        }

        public Object getTelephone() {
            return telephone;
        }

        public void setTelephone(Object telephone) {
            this.telephone = telephone;
        }

        public Object getCategory() {
            return category;
        }

        public void setCategory(Object category) {
            this.category = category;
        }

        public Object getParentId() {
            return parentId;
        }

        public void setParentId(Object parentId) {
            this.parentId = parentId;
        }

        public Object getParentName() {
            return parentName;
        }

        public void setParentName(Object parentName) {
            this.parentName = parentName;
        }

        public Object getUnitSituation() {
            return unitSituation;
        }

        public void setUnitSituation(Object unitSituation) {
            this.unitSituation = unitSituation;
        }

        public Object getUnitName() {
            return unitName;
        }

        public void setUnitName(Object unitName) {
            this.unitName = unitName;
        }

        public Object getUnitCategory() {
            return unitCategory;
        }

        public void setUnitCategory(Object unitCategory) {
            this.unitCategory = unitCategory;
        }

        public Object getUnitPartySituation() {
            return unitPartySituation;
        }

        public void setUnitPartySituation(Object unitPartySituation) {
            this.unitPartySituation = unitPartySituation;
        }

        public Object getUnitCode() {
            return unitCode;
        }

        public void setUnitCode(Object unitCode) {
            this.unitCode = unitCode;
        }

        public Object getAddress() {
            return address;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        /**
         * Returns whatever was last stored, with no conversion to a number; see the field comment
         * for reading it numerically.
         */
        public Object getLng() {
            return lng;
        }

        public void setLng(Object lng) {
            this.lng = lng;
        }

        public Object getLat() {
            return lat;
        }

        public void setLat(Object lat) {
            this.lat = lat;
        }

        public Object getUnitSubjection() {
            return unitSubjection;
        }

        public void setUnitSubjection(Object unitSubjection) {
            this.unitSubjection = unitSubjection;
        }

        public Object getCorpIdent() {
            return corpIdent;
        }

        public void setCorpIdent(Object corpIdent) {
            this.corpIdent = corpIdent;
        }

        public Object getCorpIsParty() {
            return corpIsParty;
        }

        public void setCorpIsParty(Object corpIsParty) {
            this.corpIsParty = corpIsParty;
        }

        public Object getCorpIsSecretary() {
            return corpIsSecretary;
        }

        public void setCorpIsSecretary(Object corpIsSecretary) {
            this.corpIsSecretary = corpIsSecretary;
        }

        public Object getEconomicType() {
            return economicType;
        }

        public void setEconomicType(Object economicType) {
            this.economicType = economicType;
        }

        public Object getEnterpriseSize() {
            return enterpriseSize;
        }

        public void setEnterpriseSize(Object enterpriseSize) {
            this.enterpriseSize = enterpriseSize;
        }

        public Object getComyRegisterType() {
            return comyRegisterType;
        }

        public void setComyRegisterType(Object comyRegisterType) {
            this.comyRegisterType = comyRegisterType;
        }

        public Object getInstitutionType() {
            return institutionType;
        }

        public void setInstitutionType(Object institutionType) {
            this.institutionType = institutionType;
        }

        public Object getGovUnitType() {
            return govUnitType;
        }

        public void setGovUnitType(Object govUnitType) {
            this.govUnitType = govUnitType;
        }

        public Object getSocietyType() {
            return societyType;
        }

        public void setSocietyType(Object societyType) {
            this.societyType = societyType;
        }

        public Object getUnitLeader() {
            return unitLeader;
        }

        public void setUnitLeader(Object unitLeader) {
            this.unitLeader = unitLeader;
        }

        public Object getUnLeaderIsParty() {
            return unLeaderIsParty;
        }

        public void setUnLeaderIsParty(Object unLeaderIsParty) {
            this.unLeaderIsParty = unLeaderIsParty;
        }

        public Object getUnPartyNum() {
            return unPartyNum;
        }

        public void setUnPartyNum(Object unPartyNum) {
            this.unPartyNum = unPartyNum;
        }

        public Object getUnAddress() {
            return unAddress;
        }

        public void setUnAddress(Object unAddress) {
            this.unAddress = unAddress;
        }

        public Object getUnTelephone() {
            return unTelephone;
        }

        public void setUnTelephone(Object unTelephone) {
            this.unTelephone = unTelephone;
        }

        public Object getOnGuardNum() {
            return onGuardNum;
        }

        public void setOnGuardNum(Object onGuardNum) {
            this.onGuardNum = onGuardNum;
        }

        public Object getThirtyFiveNum() {
            return thirtyFiveNum;
        }

        public void setThirtyFiveNum(Object thirtyFiveNum) {
            this.thirtyFiveNum = thirtyFiveNum;
        }

        public Object getWorkerNum() {
            return workerNum;
        }

        public void setWorkerNum(Object workerNum) {
            this.workerNum = workerNum;
        }

        public Object getArtisanNum() {
            return artisanNum;
        }

        public void setArtisanNum(Object artisanNum) {
            this.artisanNum = artisanNum;
        }

        /**
         * As with every "is" getter here, a null result means unset and must not be unboxed to
         * boolean directly, or a NullPointerException follows.
         */
        public Object getIsTwoOne() {
            return isTwoOne;
        }

        public void setIsTwoOne(Object isTwoOne) {
            this.isTwoOne = isTwoOne;
        }

        public Object getIsUnion() {
            return isUnion;
        }

        public void setIsUnion(Object isUnion) {
            this.isUnion = isUnion;
        }

        public Object getUnionLeaIsParty() {
            return unionLeaIsParty;
        }

        public void setUnionLeaIsParty(Object unionLeaIsParty) {
            this.unionLeaIsParty = unionLeaIsParty;
        }

        public Object getIsYouthLeague() {
            return isYouthLeague;
        }

        public void setIsYouthLeague(Object isYouthLeague) {
            this.isYouthLeague = isYouthLeague;
        }

        public Object getYouthLeaIsParty() {
            return youthLeaIsParty;
        }

        public void setYouthLeaIsParty(Object youthLeaIsParty) {
            this.youthLeaIsParty = youthLeaIsParty;
        }

        public Object getIsWomen() {
            return isWomen;
        }

        public void setIsWomen(Object isWomen) {
            this.isWomen = isWomen;
        }

        public Object getWomenLeaIsParty() {
            return womenLeaIsParty;
        }

        public void setWomenLeaIsParty(Object womenLeaIsParty) {
            this.womenLeaIsParty = womenLeaIsParty;
        }

        public Object getFrontierIdent() {
            return frontierIdent;
        }

        public void setFrontierIdent(Object frontierIdent) {
            this.frontierIdent = frontierIdent;
        }

        public Object getIsHigContact() {
            return isHigContact;
        }

        public void setIsHigContact(Object isHigContact) {
            this.isHigContact = isHigContact;
        }

        public Object getIsCreaServerIdent() {
            return isCreaServerIdent;
        }

        public void setIsCreaServerIdent(Object isCreaServerIdent) {
            this.isCreaServerIdent = isCreaServerIdent;
        }

        public Object getIsParGuide() {
            return isParGuide;
        }

        public void setIsParGuide(Object isParGuide) {
            this.isParGuide = isParGuide;
        }

        public Object getIsParVolunteer() {
            return isParVolunteer;
        }

        public void setIsParVolunteer(Object isParVolunteer) {
            this.isParVolunteer = isParVolunteer;
        }

        public Object getOrgVillageNum() {
            return orgVillageNum;
        }

        public void setOrgVillageNum(Object orgVillageNum) {
            this.orgVillageNum = orgVillageNum;
        }

        public Object getNaturalVillageNum() {
            return naturalVillageNum;
        }

        public void setNaturalVillageNum(Object naturalVillageNum) {
            this.naturalVillageNum = naturalVillageNum;
        }

        public Object getHouseholds() {
            return households;
        }

        public void setHouseholds(Object households) {
            this.households = households;
        }

        public Object getCensusRegister() {
            return censusRegister;
        }

        public void setCensusRegister(Object censusRegister) {
            this.censusRegister = censusRegister;
        }

        public Object getConservationNum() {
            return conservationNum;
        }

        public void setConservationNum(Object conservationNum) {
            this.conservationNum = conservationNum;
        }

        public Object getPriorYearDisIncome() {
            return priorYearDisIncome;
        }

        public void setPriorYearDisIncome(Object priorYearDisIncome) {
            this.priorYearDisIncome = priorYearDisIncome;
        }

        public Object getPriorYearAvgWage() {
            return priorYearAvgWage;
        }

        public void setPriorYearAvgWage(Object priorYearAvgWage) {
            this.priorYearAvgWage = priorYearAvgWage;
        }

        public Object getCollEconYearWage() {
            return collEconYearWage;
        }

        public void setCollEconYearWage(Object collEconYearWage) {
            this.collEconYearWage = collEconYearWage;
        }

        public Object getIsCretPoor() {
            return isCretPoor;
        }

        public void setIsCretPoor(Object isCretPoor) {
            this.isCretPoor = isCretPoor;
        }

        public Object getIsCretSupervise() {
            return isCretSupervise;
        }

        public void setIsCretSupervise(Object isCretSupervise) {
            this.isCretSupervise = isCretSupervise;
        }

        public Object getFirstSecretary() {
            return firstSecretary;
        }

        public void setFirstSecretary(Object firstSecretary) {
            this.firstSecretary = firstSecretary;
        }

        public Object getFirstSecretaryTerm() {
            return firstSecretaryTerm;
        }

        public void setFirstSecretaryTerm(Object firstSecretaryTerm) {
            this.firstSecretaryTerm = firstSecretaryTerm;
        }

        /**
         * Returns the stored object unchanged. If the value is text, date parsing and time zone
         * handling stay with the caller.
         */
        public Object getStartDate() {
            return startDate;
        }

        public void setStartDate(Object startDate) {
            this.startDate = startDate;
        }

        public Object getFirstSecretaryCard() {
            return firstSecretaryCard;
        }

        public void setFirstSecretaryCard(Object firstSecretaryCard) {
            this.firstSecretaryCard = firstSecretaryCard;
        }

        public Object getPartyDesc() {
            return partyDesc;
        }

        public void setPartyDesc(Object partyDesc) {
            this.partyDesc = partyDesc;
        }

        public Object getZipCode() {
            return zipCode;
        }

        public void setZipCode(Object zipCode) {
            this.zipCode = zipCode;
        }

        public Object getPartyCode() {
            return partyCode;
        }

        public void setPartyCode(Object partyCode) {
            this.partyCode = partyCode;
        }

        public Object getPartyAddr() {
            return partyAddr;
        }

        public void setPartyAddr(Object partyAddr) {
            this.partyAddr = partyAddr;
        }

        public Object getFax() {
            return fax;
        }

        public void setFax(Object fax) {
            this.fax = fax;
        }

        public Object getPartySubjection() {
            return partySubjection;
        }

        public void setPartySubjection(Object partySubjection) {
            this.partySubjection = partySubjection;
        }

        public Object getIsTrain() {
            return isTrain;
        }

        public void setIsTrain(Object isTrain) {
            this.isTrain = isTrain;
        }

        /**
         * A count held as Object: test with instanceof Number before intValue(), because a null or
         * String value cannot be unboxed.
         */
        public Object getParMemberNum() {
            return parMemberNum;
        }

        public void setParMemberNum(Object parMemberNum) {
            this.parMemberNum = parMemberNum;
        }

        public Object getStudyParWork() {
            return studyParWork;
        }

        public void setStudyParWork(Object studyParWork) {
            this.studyParWork = studyParWork;
        }

        public Object getParAcrossPostNum() {
            return parAcrossPostNum;
        }

        public void setParAcrossPostNum(Object parAcrossPostNum) {
            this.parAcrossPostNum = parAcrossPostNum;
        }

        public Object getIsLax() {
            return isLax;
        }

        public void setIsLax(Object isLax) {
            this.isLax = isLax;
        }

        public Object getIsChange() {
            return isChange;
        }

        public void setIsChange(Object isChange) {
            this.isChange = isChange;
        }

        public Object getOfficeArea() {
            return officeArea;
        }

        public void setOfficeArea(Object officeArea) {
            this.officeArea = officeArea;
        }

        public Object getPartyWorkerNum() {
            return partyWorkerNum;
        }

        public void setPartyWorkerNum(Object partyWorkerNum) {
            this.partyWorkerNum = partyWorkerNum;
        }

        /**
         * Any numeric arithmetic on this value first needs an instanceof Number check; a null here
         * means nothing was set, not zero.
         */
        public Object getParTrainFunds() {
            return parTrainFunds;
        }

        public void setParTrainFunds(Object parTrainFunds) {
            this.parTrainFunds = parTrainFunds;
        }

        public Object getWorkFunds() {
            return workFunds;
        }

        public void setWorkFunds(Object workFunds) {
            this.workFunds = workFunds;
        }

        public Object getForPeopleFunds() {
            return forPeopleFunds;
        }

        public void setForPeopleFunds(Object forPeopleFunds) {
            this.forPeopleFunds = forPeopleFunds;
        }

        public Object getSecretarySalary() {
            return secretarySalary;
        }

        public void setSecretarySalary(Object secretarySalary) {
            this.secretarySalary = secretarySalary;
        }

        public Object getOtherParSalary() {
            return otherParSalary;
        }

        public void setOtherParSalary(Object otherParSalary) {
            this.otherParSalary = otherParSalary;
        }

        public Object getIsThreeOne() {
            return isThreeOne;
        }

        public void setIsThreeOne(Object isThreeOne) {
            this.isThreeOne = isThreeOne;
        }

        public Object getIsDemocraticLife() {
            return isDemocraticLife;
        }

        public void setIsDemocraticLife(Object isDemocraticLife) {
            this.isDemocraticLife = isDemocraticLife;
        }

        public Object getIsDiscussions() {
            return isDiscussions;
        }

        public void setIsDiscussions(Object isDiscussions) {
            this.isDiscussions = isDiscussions;
        }

        public Object getIsWriteRules() {
            return isWriteRules;
        }

        public void setIsWriteRules(Object isWriteRules) {
            this.isWriteRules = isWriteRules;
        }

        public Object getIsCompRules() {
            return isCompRules;
        }

        public void setIsCompRules(Object isCompRules) {
            this.isCompRules = isCompRules;
        }

        public Object getIsDeputySecretary() {
            return isDeputySecretary;
        }

        public void setIsDeputySecretary(Object isDeputySecretary) {
            this.isDeputySecretary = isDeputySecretary;
        }

        public Object getIsParDept() {
            return isParDept;
        }

        public void setIsParDept(Object isParDept) {
            this.isParDept = isParDept;
        }

        public Object getHigManageParScale() {
            return higManageParScale;
        }

        public void setHigManageParScale(Object higManageParScale) {
            this.higManageParScale = higManageParScale;
        }

        public Object getSecretaryRecord() {
            return secretaryRecord;
        }

        public void setSecretaryRecord(Object secretaryRecord) {
            this.secretaryRecord = secretaryRecord;
        }

        public Object getNoPublicSubjection() {
            return noPublicSubjection;
        }

        public void setNoPublicSubjection(Object noPublicSubjection) {
            this.noPublicSubjection = noPublicSubjection;
        }

        public Object getIsAdvise() {
            return isAdvise;
        }

        public void setIsAdvise(Object isAdvise) {
            this.isAdvise = isAdvise;
        }

        public Object getIsSitMeetings() {
            return isSitMeetings;
        }

        public void setIsSitMeetings(Object isSitMeetings) {
            this.isSitMeetings = isSitMeetings;
        }

        public Object getOfficeFullScale() {
            return officeFullScale;
        }

        public void setOfficeFullScale(Object officeFullScale) {
            this.officeFullScale = officeFullScale;
        }

        public Object getIsErolCheck() {
            return isErolCheck;
        }

        public void setIsErolCheck(Object isErolCheck) {
            this.isErolCheck = isErolCheck;
        }

        public Object getIsLongMember() {
            return isLongMember;
        }

        public void setIsLongMember(Object isLongMember) {
            this.isLongMember = isLongMember;
        }

        public Object getIsYearWill() {
            return isYearWill;
        }

        public void setIsYearWill(Object isYearWill) {
            this.isYearWill = isYearWill;
        }

        public Object getIsThisYearChange() {
            return isThisYearChange;
        }

        public void setIsThisYearChange(Object isThisYearChange) {
            this.isThisYearChange = isThisYearChange;
        }

        /**
         * changeNum is not tied to isThisYearChange or any other field; a null here says nothing
         * about the flag's value.
         */
        public Object getChangeNum() {
            return changeNum;
        }

        public void setChangeNum(Object changeNum) {
            this.changeNum = changeNum;
        }

        public Object getMostNum() {
            return mostNum;
        }

        public void setMostNum(Object mostNum) {
            this.mostNum = mostNum;
        }

        public Object getMeetPartySituation() {
            return meetPartySituation;
        }

        public void setMeetPartySituation(Object meetPartySituation) {
            this.meetPartySituation = meetPartySituation;
        }

        public Object getIsLeaderRanksMeet() {
            return isLeaderRanksMeet;
        }

        public void setIsLeaderRanksMeet(Object isLeaderRanksMeet) {
            this.isLeaderRanksMeet = isLeaderRanksMeet;
        }

        public Object getLeaderMostNum() {
            return leaderMostNum;
        }

        public void setLeaderMostNum(Object leaderMostNum) {
            this.leaderMostNum = leaderMostNum;
        }

        public Object getIsTeamwork() {
            return isTeamwork;
        }

        public void setIsTeamwork(Object isTeamwork) {
            this.isTeamwork = isTeamwork;
        }

        public Object getDeptSettingMode() {
            return deptSettingMode;
        }

        public void setDeptSettingMode(Object deptSettingMode) {
            this.deptSettingMode = deptSettingMode;
        }

        public Object getIsEqualLeader() {
            return isEqualLeader;
        }

        public void setIsEqualLeader(Object isEqualLeader) {
            this.isEqualLeader = isEqualLeader;
        }

        public Object getIsBring() {
            return isBring;
        }

        public void setIsBring(Object isBring) {
            this.isBring = isBring;
        }

        public Object getIsFourFour() {
            return isFourFour;
        }

        public void setIsFourFour(Object isFourFour) {
            this.isFourFour = isFourFour;
        }

        public Object getIsNoPublicMech() {
            return isNoPublicMech;
        }

        public void setIsNoPublicMech(Object isNoPublicMech) {
            this.isNoPublicMech = isNoPublicMech;
        }

        public Object getIsPropEstablish() {
            return isPropEstablish;
        }

        public void setIsPropEstablish(Object isPropEstablish) {
            this.isPropEstablish = isPropEstablish;
        }

        public Object getParGrossArea() {
            return parGrossArea;
        }

        public void setParGrossArea(Object parGrossArea) {
            this.parGrossArea = parGrossArea;
        }

        public Object getIsStudyTogether() {
            return isStudyTogether;
        }

        public void setIsStudyTogether(Object isStudyTogether) {
            this.isStudyTogether = isStudyTogether;
        }

        public Object getIsSecretaryJoin() {
            return isSecretaryJoin;
        }

        public void setIsSecretaryJoin(Object isSecretaryJoin) {
            this.isSecretaryJoin = isSecretaryJoin;
        }

        /**
         * A null result means unset; Boolean.TRUE.equals on the result gives a safe true or false
         * test without throwing.
         */
        public Object getIsConsult() {
            return isConsult;
        }

        public void setIsConsult(Object isConsult) {
            this.isConsult = isConsult;
        }

        /**
         * Reads only proportion; getProportion_ below reads the other, separate field.
         */
        public Object getProportion() {
            return proportion;
        }

        public void setProportion(Object proportion) {
            this.proportion = proportion;
        }

        /**
         * Reads the field named with a trailing underscore, which is a different field from
         * proportion and can hold a different value or type.
         */
        public Object getProportion_() {
            return proportion_;
        }

        /**
         * Writes only proportion_; calling setProportion afterwards leaves this value as it was,
         * and the reverse holds too.
         */
        public void setProportion_(Object proportion_) {
            this.proportion_ = proportion_;
        }
    }
}
