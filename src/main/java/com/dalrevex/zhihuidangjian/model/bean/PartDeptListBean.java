/*
 * Holds a text message, an integer code and a list of department records. Each record is a nested
 * holder of many values that are set independently of each other. Every member is a private field
 * with a plain getter and setter and no other logic, so nothing is checked, converted or derived
 * when a value is written or read. Apart from deptId and name, which are String, every record
 * value is typed as Object, so a reader must test the runtime type before casting. Reference
 * fields start as null and code starts at 0 until a setter runs.
 */
package com.dalrevex.zhihuidangjian.model.bean;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one builds an instance with every field
 * unset, and values arrive only through the setters.
 */
public class PartDeptListBean {

    /**
     * Null until setMsg runs; the class never fills it in itself.
     */
    private String msg;
    /**
     * A primitive, so an instance whose setCode was never called reports 0 rather than an absent
     * value; a caller cannot tell an explicit 0 from an unset one.
     */
    private int code;
    /**
     * Held by reference: neither the setter nor the getter takes a copy, so the caller that
     * supplied the list and every caller that reads it share one mutable list.
     */
    private List<DeptDOListBean> deptDOList;

    /**
     * Returns the stored string unchanged, which is null if setMsg was never called or was called
     * with null.
     */
    public String getMsg() {
        return msg;
    }

    /**
     * Accepts any string, including null or empty, and overwrites the previous value without
     * keeping it.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns 0 for a fresh instance; no value is treated as special here, so any meaning given to
     * particular codes lives in the callers.
     */
    public int getCode() {
        return code;
    }

    /**
     * Any int is stored as is, including negative values; there is no range check.
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored list itself, or null if none was set, so callers should test for null
     * before iterating. Adding or removing elements through the returned list changes this bean's
     * content for every holder of it.
     */
    public List<DeptDOListBean> getDeptDOList() {
        return deptDOList;
    }

    /**
     * Stores the given reference as is, including null or an empty list. Duplicate or null
     * elements are kept, because nothing here looks at the elements.
     */
    public void setDeptDOList(List<DeptDOListBean> deptDOList) {
        this.deptDOList = deptDOList;
    }

    /**
     * Static nested, so an instance needs no enclosing PartDeptListBean and can be built alone
     * through the implicit no-argument constructor, with every field starting as null.
     */
    public static class DeptDOListBean {

        /**
         * Typed as Object, unlike deptId, so the two are separate values that can differ or be
         * absent independently; nothing in the record keeps them in step.
         */
        private Object id;
        /**
         * One of only two String-typed fields in the record; every other field accepts an object
         * of any type.
         */
        private String deptId;
        /**
         * The second String-typed field. Equal names across entries of the list are not detected,
         * so duplicates stay possible.
         */
        private String name;
        /**
         * This field and every field after it are declared as Object. The setters therefore accept
         * a value of any runtime type and the getters return it unchanged, and a caller that casts
         * to a specific type gets a ClassCastException if another type was stored.
         */
        private Object secretary;
        private Object contacts;
        private Object telephone;
        private Object category;
        /**
         * parentId and parentName are separate fields; nothing links them, so one can be set while
         * the other stays null or holds an unrelated value.
         */
        private Object parentId;
        private Object parentName;
        private Object unitSituation;
        private Object unitName;
        private Object unitCategory;
        private Object unitPartySituation;
        private Object unitCode;
        private Object address;
        /**
         * lng and lat are each a plain Object with no pairing enforced, so one may be set and the
         * other null. Any use as a number needs a type check and a conversion by the caller,
         * because the record applies no format or range rule.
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
        private Object unLeaderIsParty;
        private Object unPartyNum;
        /**
         * unAddress is stored apart from address, and neither is copied into or checked against
         * the other.
         */
        private Object unAddress;
        private Object unTelephone;
        private Object onGuardNum;
        private Object thirtyFiveNum;
        private Object workerNum;
        private Object artisanNum;
        /**
         * Despite the is prefix the type is Object, not boolean, as for every is-prefixed field
         * here. The value may be null or of any type, so test it with instanceof before treating
         * it as a flag.
         */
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
        private Object priorYearDisIncome;
        private Object priorYearAvgWage;
        private Object collEconYearWage;
        private Object isCretPoor;
        private Object isCretSupervise;
        private Object firstSecretary;
        private Object firstSecretaryTerm;
        /**
         * Stored as an Object with no parsing, so any date handling is left entirely to whoever
         * reads it.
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
        /**
         * This and the neighbouring Funds and Salary fields are independent Objects; no total is
         * kept and none is checked against the others.
         */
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
         * proportion and proportion_ are separate fields whose names differ only by the trailing
         * underscore; each has its own accessor pair.
         */
        private Object proportion;
        private Object proportion_;

        /**
         * Returns whatever object was last set, or null; no default or fallback applies.
         */
        public Object getId() {
            return id;
        }

        /**
         * Replaces the previous value, and nothing in the record tracks which fields have been
         * set.
         */
        public void setId(Object id) {
            this.id = id;
        }

        /**
         * Returns the String as stored, or null. Leading or trailing spaces are not trimmed, so
         * comparisons by the caller see the raw text.
         */
        public String getDeptId() {
            return deptId;
        }

        /**
         * Null and the empty string are both accepted without complaint.
         */
        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }

        /**
         * Returns the stored name unchanged, or null if it was never set.
         */
        public String getName() {
            return name;
        }

        /**
         * Overwrites any earlier name; the record keeps no history of previous values.
         */
        public void setName(String name) {
            this.name = name;
        }

        /**
         * The returned object is the same reference that was stored; if that object is mutable,
         * changes made to it later also show up through this record.
         */
        public Object getSecretary() {
            return secretary;
        }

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

        /**
         * No set of allowed values is enforced, so any object, or null, may come back.
         */
        public Object getCategory() {
            return category;
        }

        public void setCategory(Object category) {
            this.category = category;
        }

        /**
         * Returned without lookup, so resolving it to another entry in the list is up to the
         * caller.
         */
        public Object getParentId() {
            return parentId;
        }

        /**
         * Setting this does not update parentName, so callers that change one must keep the other
         * consistent themselves.
         */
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

        /**
         * Returns address only; unAddress and partyAddr are read through their own getters.
         */
        public Object getAddress() {
            return address;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        /**
         * Returns the stored reference without converting it; a String and a Number are equally
         * possible here.
         */
        public Object getLng() {
            return lng;
        }

        public void setLng(Object lng) {
            this.lng = lng;
        }

        /**
         * Same contract as getLng: may be null, of any type, and unrelated to any other value in
         * the record.
         */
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

        /**
         * No cross-field check exists: this value and the other fields ending in Num are stored
         * and returned independently, and none of them is summed or compared here.
         */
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
         * The getter applies no boolean conversion, so a stored string, a number or null is
         * returned exactly as it is.
         */
        public Object getIsTwoOne() {
            return isTwoOne;
        }

        /**
         * Accepts any object, so different entries in one list may hold this value as different
         * types.
         */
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
         * Any interpretation as a date, including format and time zone, is left to the caller,
         * because only the raw object is returned.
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

        /**
         * Independent of unitSubjection and noPublicSubjection; setting one does not affect the
         * others.
         */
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
         * Returned with no arithmetic applied. Combining it with other Funds or Salary values
         * needs each one converted by the caller, and any of them may be null.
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
         * Returned as stored; nothing relates it to isThisYearChange or isChange, so all three may
         * disagree.
         */
        public Object getChangeNum() {
            return changeNum;
        }

        public void setChangeNum(Object changeNum) {
            this.changeNum = changeNum;
        }

        /**
         * Returned unchanged; the record checks it against no other Num value.
         */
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

        public Object getIsConsult() {
            return isConsult;
        }

        public void setIsConsult(Object isConsult) {
            this.isConsult = isConsult;
        }

        /**
         * Reads only the field without the underscore; getProportion_ reads the other one.
         */
        public Object getProportion() {
            return proportion;
        }

        /**
         * Writes only proportion and leaves proportion_ unchanged.
         */
        public void setProportion(Object proportion) {
            this.proportion = proportion;
        }

        /**
         * Reads only the underscored field; it may be null even when proportion is set.
         */
        public Object getProportion_() {
            return proportion_;
        }

        /**
         * Writes only proportion_, leaving proportion untouched, so the two can hold different
         * values at once.
         */
        public void setProportion_(Object proportion_) {
            this.proportion_ = proportion_;
        }
    }
}
