/*
 * Holds one body-composition result as an immutable value of 54 final fields: numeric readings
 * held as doubles, the List bounds those readings are graded against, and the linked DeviceInfo,
 * UserInfo, BurnFatRate and sn values. The constructor and copy both reject any null reference
 * argument before an instance exists. copy$default builds a changed copy by choosing, field by
 * field under two bit masks, between an existing instance's value and a new one. Getters, often
 * two per field, only hand back the stored values. equals, hashCode and toString each walk every
 * field in declaration order, so adding a field means touching the constructor, copy, both masks
 * and all three of those methods together.
 */
package com.android.mltcode.paycertificationapi;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * Declared final, so no subclass can add state, and the instanceof test in equals stays symmetric.
 * Every field is public and final as well as reachable through getters, so a result never changes
 * after construction. Changed values always mean a new instance built by the constructor, copy or
 * copy$default.
 */
public final class BodyCompositionDetails {
    /**
     * Every double field, this one included, is stored exactly as given with no range or NaN
     * check. equals compares it with Double.compare and hashCode uses Double.hashCode, so 0.0 and
     * -0.0 count as different readings while NaN matches NaN.
     */
    public final double ageOfBody; // 身体年龄-ageOfBody
    /**
     * Each range list is the very list the caller passed: nothing here copies or freezes it. Later
     * changes made to that list by its owner therefore show through this field, the getters,
     * equals, hashCode and toString alike.
     */
    @NotNull
    public final List<Double> ageOfBodyRange; // 身体年龄区间，两段：【<实际，>=实际-ageOfBodyRange
    public final double bmi; // bmi
    /**
     * The five-bound layout described for bmiRange is not enforced anywhere here. The constructor
     * only rejects null, so a list of any size, an empty one included, is stored and compared as
     * it is.
     */
    @NotNull
    public final List<Double> bmiRange; // bmi区间，五个元素代表四个区间：0~18.5;18.5~24;24~28;28~42。四段：【偏瘦，健康，偏胖，肥胖】
    /**
     * Kept apart from bmiRange and compared on its own in equals. Two results with the same
     * bmiRange but a different bmiWHORange are therefore not equal.
     */
    @NotNull
    public final List<Double> bmiWHORange; // bmi国际标准区间，四段：【偏瘦，健康，偏胖，肥胖】
    public final double bmr; // 基础代谢 bmr
    @NotNull
    public final List<Double> bmrRange; // 基础代谢区间，两段：【不足，标准】bmrRange
    /**
     * The shape codes are whole numbers held in a double, so a caller testing a code compares with
     * values such as 5.0. Nothing here limits the value to the listed codes; a value such as 5.5
     * is stored unchanged.
     */
    public final double bodyShape; // 体型 ，1-隐性胖，2-偏胖型，3-运动型偏胖，4-缺乏锻炼型，5-标准型，6-标准运动型，7-偏瘦型，8-偏瘦运动型，9-运动健美型bodyShape
    public final double desirableWeight; // 标准体重 kgdesirableWeight
    /**
     * Checked non-null at construction. Whether two results with equal readings but different
     * device objects compare equal depends on DeviceInfo's own equals and hashCode.
     */
    @NotNull
    public final DeviceInfo deviceInfo; // 设备信息
    /**
     * Stored as given. Nothing here derives it from weight and weightOfFat, so the three values
     * need not agree with one another.
     */
    public final double fatFreeBodyWeight; // 去脂体重 kg fatFreeBodyWeight
    public final double fatToControl; // 脂肪控制量 kgfatToControl
    public final double heartRate; // 心率heartRate
    public final double idealWeight; // 理想体重kg idealWeight
    public final double levelOfVisceralFat; // 内脏脂肪等级,根据区间判断值的含义 levelOfVisceralFat
    @NotNull
    public final List<Double> levelOfVisceralFatRange; // 内脏脂肪等级区间，3 段：【正常，偏高，严重偏高】levelOfVisceralFatRange
    public final double muscleToControl; // 肌肉控制量 kg muscleToControl
    /**
     * Held as a double, like bodyShape. Nothing here checks it against the codes listed in
     * obesityLevelList.
     */
    public final double obesityLevel; // 0-较轻，1-正常；2-轻度肥胖；3-中度肥胖；4-重度肥胖；5-极度肥胖 ；
    @NotNull
    public final List<Double> obesityLevelList; // [0,1,2,3,4,5]， 肥胖等级的枚举
    /**
     * Carries no label of its own. It is read through both getRValue and getRValueCopy, which
     * return this same field.
     */
    public final double rValue;
    /**
     * An object rather than a number. toString prints it through its own toString, and equals
     * defers to BurnFatRate's equals.
     */
    @NotNull
    public final BurnFatRate rateOfBurnFat; // 燃脂心率 次数 rateOfBurnFat
    public final double ratioOfFat; // 体脂率 % ratioOfFat
    @NotNull
    public final List<Double> ratioOfFatRange; // 体脂率区间 %，五段：【偏瘦，健康，警戒，轻度肥胖，重度肥胖】 ratioOfFatRange
    /**
     * The only list whose element type is left open. The constructor and copy accept List<?> and
     * keep it as List<Object>, while equals and hashCode treat it like the other lists, element by
     * element and in order.
     */
    @NotNull
    public final List<Object> ratioOfHipRange;
    public final double ratioOfMuscle; // 肌肉率 % ratioOfMuscle
    @NotNull
    public final List<Double> ratioOfMuscleRange; // 肌肉率区间 %，3 段：【不足，标准，优】ratioOfMuscleRange
    public final double ratioOfProtein; // 蛋白质率 % ratioOfProtein
    @NotNull
    public final List<Double> ratioOfProteinRange; // 蛋白质率区间 %，3 段：【不足，标准，优】ratioOfProteinRange
    public final double ratioOfSkeletalMuscle; // 骨骼肌率 % ratioOfSkeletalMuscle
    @NotNull
    public final List<Double> ratioOfSkeletalMuscleRange; // 骨骼肌率区间 %，3 段：【不足，标准，优】ratioOfSkeletalMuscleRange
    /**
     * To equals, hashCode and toString the -10000 marker is an ordinary double. Two results that
     * both carry it compare equal on this field, and toString prints it as -10000.0.
     */
    public final double ratioOfSubcutaneousFat; // 皮下脂肪 %，-10000 代表不支持 ratioOfSubcutaneousFat
    // 皮下脂肪率区间 %，-10000 代表不支持，3 段：【偏低，正常，偏高】 ratioOfSubcutaneousFatRange
    @NotNull
    public final List<Double> ratioOfSubcutaneousFatRange;
    public final double ratioOfWater; // 水份 % ratioOfWater
    @NotNull
    public final List<Double> ratioOfWaterRange; // 水份区间 %，3 段：【缺失，标准，优】 ratioOfWaterRange
    public final double score; // 身体评分 score
    /**
     * Must not be null. equals compares it with String.equals, so case and whitespace count, and
     * toString prints it between single quotes.
     */
    @NotNull
    public final String sn;
    /**
     * A code held as a double, like bodyShape and obesityLevel. Values outside the listed 1 to 6
     * are accepted and stored unchanged.
     */
    public final double stateOfNutrition; // 营养状态 1-严重营养不良，2-中度营养不良，3-营养不良，4-标准，5-营养过剩，6-营养严重过剩 stateOfNutrition
    /**
     * Checked non-null at construction. Whether two results are equal also depends on UserInfo's
     * own equals.
     */
    @NotNull
    public final UserInfo user; // 用户信息
    /**
     * Compared and hashed apart from weightOfBone, weightOfFat, weightOfMuscle and the other part
     * weights. Nothing here checks that those parts add up to this value.
     */
    public final double weight; // 体重 kg weight
    public final double weightOfBone; // 骨量 kg weightOfBone
    @NotNull
    public final List<Double> weightOfBoneRange; // 骨量区间 kg，3 段：【偏低，正常，优】weightOfBoneRange
    public final double weightOfFat; // 脂肪重量 kg weightOfFat
    @NotNull
    public final List<Double> weightOfFatRange; // 脂肪重量区间 kg，5 段：【偏瘦，健康，警戒，轻度肥胖，重度肥胖】weightOfFatRange
    public final double weightOfMuscle; // 肌肉重量 kg weightOfMuscle
    @NotNull
    public final List<Double> weightOfMuscleRange; // 肌肉重量区间 kg，三段：【不足，标准，优】weightOfMuscleRange
    public final double weightOfProtein; // 蛋白质重量 kg weightOfProtein
    @NotNull
    public final List<Double> weightOfProteinRange; // 蛋白质重量区间 kg，三段：【不足，标准，优】weightOfProteinRange
    public final double weightOfSkeletalMuscle; // 骨骼肌重量 kg weightOfSkeletalMuscle
    @NotNull
    public final List<Double> weightOfSkeletalMuscleRange; // 骨骼肌重量区间 weightOfSkeletalMuscleRange
    public final double weightOfWater; // 水份重量 kg weightOfWater
    @NotNull
    public final List<Double> weightOfWaterRange; // 水份重量区间 kg，3 段：【缺失，标准，优】weightOfWaterRange
    /**
     * Read through both getWeightRange and getWeightRangeAlt, which return the same list.
     */
    @NotNull
    public final List<Double> weightRange; // 体重区间 kg，5 段：【不足，过轻，标准，过重，肥胖】weightRange
    public final double weightToControl; // 体重控制量 kg weightToControl
    @NotNull
    public final List<Double> weightWHORange; // 体重国际标准区间 kg，5 段：【不足，过轻，标准，过重，肥胖】weightWHORange

    /**
     * Parameters come in field declaration order: 29 doubles and 25 references. Many neighbouring
     * parameters share a type, such as bmiRange and bmiWHORange or weight and weightOfBone. A call
     * with two of them swapped still compiles and quietly files readings under the wrong field, so
     * new call sites should be checked against this order.
     */
    public BodyCompositionDetails(final double ageOfBody,
        @NotNull final List<Double> ageOfBodyRange,
        final double bmi, @NotNull final List<Double> bmiRange,
        @NotNull final List<Double> bmiWHORange, final double bmr,
        @NotNull final List<Double> bmrRange,
        final double bodyShape, final double desirableWeight,
        @NotNull final DeviceInfo deviceInfo, final double fatFreeBodyWeight,
        final double fatToControl, final double heartRate,
        final double idealWeight, final double levelOfVisceralFat,
        @NotNull final List<Double> levelOfVisceralFatRange, final double muscleToControl,
        final double obesityLevel, @NotNull final List<Double> obesityLevelList,
        final double rValue, @NotNull final BurnFatRate rateOfBurnFat, final double ratioOfFat,
        @NotNull final List<Double> ratioOfFatRange,
        @NotNull final List<?> ratioOfHipRange, final double ratioOfMuscle,
        @NotNull final List<Double> ratioOfMuscleRange, final double ratioOfProtein,
        @NotNull final List<Double> ratioOfProteinRange,
        final double ratioOfSkeletalMuscle,
        @NotNull final List<Double> ratioOfSkeletalMuscleRange,
        final double ratioOfSubcutaneousFat,
        @NotNull final List<Double> ratioOfSubcutaneousFatRange, final double ratioOfWater,
        @NotNull final List<Double> ratioOfWaterRange,
        final double score, @NotNull final String sn, final double stateOfNutrition,
        @NotNull final UserInfo user,
        final double weight, final double weightOfBone,
        @NotNull final List<Double> weightOfBoneRange, final double weightOfFat,
        @NotNull final List<Double> weightOfFatRange, final double weightOfMuscle,
        @NotNull final List<Double> weightOfMuscleRange,
        final double weightOfProtein,
        @NotNull final List<Double> weightOfProteinRange,
        final double weightOfSkeletalMuscle,
        @NotNull final List<Double> weightOfSkeletalMuscleRange,
        final double weightOfWater,
        @NotNull final List<Double> weightOfWaterRange, @NotNull final List<Double> weightRange,
        final double weightToControl,
        @NotNull final List<Double> weightWHORange) {
        // All 25 reference parameters are checked before any field is set, in parameter order. The
        // first null found throws and names that parameter, so with both ageOfBodyRange and sn
        // null only ageOfBodyRange is reported. The doubles cannot be null and are not checked at
        // all.
        Intrinsics.checkNotNullParameter(ageOfBodyRange, "ageOfBodyRange");
        Intrinsics.checkNotNullParameter(bmiRange, "bmiRange");
        Intrinsics.checkNotNullParameter(bmiWHORange, "bmiWHORange");
        Intrinsics.checkNotNullParameter(bmrRange, "bmrRange");
        Intrinsics.checkNotNullParameter(deviceInfo, "deviceInfo");
        Intrinsics.checkNotNullParameter(levelOfVisceralFatRange, "levelOfVisceralFatRange");
        Intrinsics.checkNotNullParameter(obesityLevelList, "obesityLevelList");
        Intrinsics.checkNotNullParameter(rateOfBurnFat, "rateOfBurnFat");
        Intrinsics.checkNotNullParameter(ratioOfFatRange, "ratioOfFatRange");
        Intrinsics.checkNotNullParameter(ratioOfHipRange, "ratioOfHipRange");
        Intrinsics.checkNotNullParameter(ratioOfMuscleRange, "ratioOfMuscleRange");
        Intrinsics.checkNotNullParameter(ratioOfProteinRange, "ratioOfProteinRange");
        Intrinsics.checkNotNullParameter(ratioOfSkeletalMuscleRange, "ratioOfSkeletalMuscleRange");
        Intrinsics.checkNotNullParameter(ratioOfSubcutaneousFatRange, "ratioOfSubcutaneousFatRange");
        Intrinsics.checkNotNullParameter(ratioOfWaterRange, "ratioOfWaterRange");
        Intrinsics.checkNotNullParameter(sn, "sn");
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(weightOfBoneRange, "weightOfBoneRange");
        Intrinsics.checkNotNullParameter(weightOfFatRange, "weightOfFatRange");
        Intrinsics.checkNotNullParameter(weightOfMuscleRange, "weightOfMuscleRange");
        Intrinsics.checkNotNullParameter(weightOfProteinRange, "weightOfProteinRange");
        Intrinsics.checkNotNullParameter(weightOfSkeletalMuscleRange,
            "weightOfSkeletalMuscleRange");
        Intrinsics.checkNotNullParameter(weightOfWaterRange, "weightOfWaterRange");
        Intrinsics.checkNotNullParameter(weightRange, "weightRange");
        Intrinsics.checkNotNullParameter(weightWHORange, "weightWHORange");
        // Nothing is read back from the fields here, so the order of these assignments has no
        // effect on the result. Every list and object is kept by reference.
        this.ageOfBody = ageOfBody;
        this.ageOfBodyRange = ageOfBodyRange;
        this.bmi = bmi;
        this.bmiRange = bmiRange;
        this.bmiWHORange = bmiWHORange;
        this.bmr = bmr;
        this.bmrRange = bmrRange;
        this.bodyShape = bodyShape;
        this.desirableWeight = desirableWeight;
        this.deviceInfo = deviceInfo;
        this.fatFreeBodyWeight = fatFreeBodyWeight;
        this.fatToControl = fatToControl;
        this.heartRate = heartRate;
        this.idealWeight = idealWeight;
        this.levelOfVisceralFat = levelOfVisceralFat;
        this.levelOfVisceralFatRange = levelOfVisceralFatRange;
        this.muscleToControl = muscleToControl;
        this.obesityLevel = obesityLevel;
        this.obesityLevelList = obesityLevelList;
        this.rValue = rValue;
        this.rateOfBurnFat = rateOfBurnFat;
        this.ratioOfFat = ratioOfFat;
        this.ratioOfFatRange = ratioOfFatRange;
        // The cast only changes the static element type from List<?> to List<Object>. No element
        // is inspected or copied, and the field refers to the same list the caller passed.
        this.ratioOfHipRange = (List<Object>) ratioOfHipRange;
        this.ratioOfMuscle = ratioOfMuscle;
        this.ratioOfMuscleRange = ratioOfMuscleRange;
        this.ratioOfProtein = ratioOfProtein;
        this.ratioOfProteinRange = ratioOfProteinRange;
        this.ratioOfSkeletalMuscle = ratioOfSkeletalMuscle;
        this.ratioOfSkeletalMuscleRange = ratioOfSkeletalMuscleRange;
        this.ratioOfSubcutaneousFat = ratioOfSubcutaneousFat;
        this.ratioOfSubcutaneousFatRange = ratioOfSubcutaneousFatRange;
        this.ratioOfWater = ratioOfWater;
        this.ratioOfWaterRange = ratioOfWaterRange;
        this.score = score;
        this.sn = sn;
        this.stateOfNutrition = stateOfNutrition;
        this.user = user;
        this.weight = weight;
        this.weightOfBone = weightOfBone;
        this.weightOfBoneRange = weightOfBoneRange;
        this.weightOfFat = weightOfFat;
        this.weightOfFatRange = weightOfFatRange;
        this.weightOfMuscle = weightOfMuscle;
        this.weightOfMuscleRange = weightOfMuscleRange;
        this.weightOfProtein = weightOfProtein;
        this.weightOfProteinRange = weightOfProteinRange;
        this.weightOfSkeletalMuscle = weightOfSkeletalMuscle;
        this.weightOfSkeletalMuscleRange = weightOfSkeletalMuscleRange;
        this.weightOfWater = weightOfWater;
        this.weightOfWaterRange = weightOfWaterRange;
        this.weightRange = weightRange;
        this.weightToControl = weightToControl;
        this.weightWHORange = weightWHORange;
    }

    // 按两个掩码中置位的比特，对应值取自 original，其余取传入的参数，再调用 copy
    public static BodyCompositionDetails copy$default(final BodyCompositionDetails original, final double ageOfBody,
        List ageOfBodyRange, final double bmi, List bmiRange, List bmiWHORange,
        final double bmr,
        List bmrRange, final double bodyShape, final double desirableWeight,
        DeviceInfo deviceInfo,
        final double fatFreeBodyWeight, final double fatToControl, final double heartRate,
        final double idealWeight, final double levelOfVisceralFat,
        List levelOfVisceralFatRange, final double muscleToControl,
        final double obesityLevel, List obesityLevelList, final double rValue, BurnFatRate rateOfBurnFat,
        final double ratioOfFat, List ratioOfFatRange, List ratioOfHipRange, final double ratioOfMuscle,
        List ratioOfMuscleRange, final double ratioOfProtein, List ratioOfProteinRange, final double ratioOfSkeletalMuscle,
        List ratioOfSkeletalMuscleRange, final double ratioOfSubcutaneousFat, List ratioOfSubcutaneousFatRange,
        final double ratioOfWater, List ratioOfWaterRange, final double score, String sn,
        final double stateOfNutrition,
        UserInfo user, final double weight, final double weightOfBone, List weightOfBoneRange,
        final double weightOfFat, List weightOfFatRange, final double weightOfMuscle,
        List weightOfMuscleRange, final double weightOfProtein, List weightOfProteinRange,
        final double weightOfSkeletalMuscle, List weightOfSkeletalMuscleRange, final double weightOfWater,
        List weightOfWaterRange, List weightRange, final double weightToControl,
        List weightWHORange, int mask, int mask2, Object marker) {
        // Bit n of mask, counting from bit 0 for ageOfBody, takes field n from original instead of
        // the argument, up to bit 31 (Integer.MIN_VALUE) for ratioOfSubcutaneousFatRange. mask2
        // bits 0 to 21 go on from ratioOfWater to weightWHORange, so the 32 plus 22 bits cover all
        // 54 fields. For example, mask = 5 and mask2 = 0 keep ageOfBody and bmi from original and
        // take every other value from the arguments. A null argument whose bit is clear reaches
        // copy and is rejected there.
        return original.copy((mask & 1) != 0 ? original.ageOfBody : ageOfBody, (mask & 2) != 0 ? original.ageOfBodyRange : ageOfBodyRange,
            (mask & 4) != 0 ? original.bmi : bmi, (mask & 8) != 0 ? original.bmiRange : bmiRange, (mask & 16) != 0 ? original.bmiWHORange : bmiWHORange,
            (mask & 32) != 0 ? original.bmr : bmr, (mask & 64) != 0 ? original.bmrRange : bmrRange, (mask & 128) != 0 ? original.bodyShape : bodyShape,
            (mask & 256) != 0 ? original.desirableWeight : desirableWeight, (mask & 512) != 0 ? original.deviceInfo : deviceInfo, (mask & 1024) != 0 ? original.fatFreeBodyWeight : fatFreeBodyWeight,
            (mask & 2048) != 0 ? original.fatToControl : fatToControl, (mask & 4096) != 0 ? original.heartRate : heartRate, (mask & 8192) != 0 ? original.idealWeight : idealWeight,
            (mask & 16384) != 0 ? original.levelOfVisceralFat : levelOfVisceralFat, (mask & 32768) != 0 ? original.levelOfVisceralFatRange : levelOfVisceralFatRange,
            (mask & 65536) != 0 ? original.muscleToControl : muscleToControl, (mask & 131072) != 0 ? original.obesityLevel : obesityLevel, (mask & 262144) != 0 ? original.obesityLevelList : obesityLevelList,
            (mask & 524288) != 0 ? original.rValue : rValue, (mask & 1048576) != 0 ? original.rateOfBurnFat : rateOfBurnFat, (mask & 2097152) != 0 ? original.ratioOfFat : ratioOfFat,
            (mask & 4194304) != 0 ? original.ratioOfFatRange : ratioOfFatRange, (mask & 8388608) != 0 ? original.ratioOfHipRange : ratioOfHipRange, (mask & 16777216) != 0 ? original.ratioOfMuscle : ratioOfMuscle,
            (mask & 33554432) != 0 ? original.ratioOfMuscleRange : ratioOfMuscleRange, (mask & 67108864) != 0 ? original.ratioOfProtein : ratioOfProtein, (mask & 134217728) != 0 ? original.ratioOfProteinRange : ratioOfProteinRange,
            (mask & 268435456) != 0 ? original.ratioOfSkeletalMuscle : ratioOfSkeletalMuscle, (mask & 536870912) != 0 ? original.ratioOfSkeletalMuscleRange : ratioOfSkeletalMuscleRange, (mask & 1073741824) != 0 ? original.ratioOfSubcutaneousFat : ratioOfSubcutaneousFat,
            (mask & Integer.MIN_VALUE) != 0 ? original.ratioOfSubcutaneousFatRange : ratioOfSubcutaneousFatRange, (mask2 & 1) != 0 ? original.ratioOfWater : ratioOfWater, (mask2 & 2) != 0 ? original.ratioOfWaterRange : ratioOfWaterRange,
            (mask2 & 4) != 0 ? original.score : score, (mask2 & 8) != 0 ? original.sn : sn, (mask2 & 16) != 0 ? original.stateOfNutrition : stateOfNutrition,
            (mask2 & 32) != 0 ? original.user : user, (mask2 & 64) != 0 ? original.weight : weight, (mask2 & 128) != 0 ? original.weightOfBone : weightOfBone,
            (mask2 & 256) != 0 ? original.weightOfBoneRange : weightOfBoneRange, (mask2 & 512) != 0 ? original.weightOfFat : weightOfFat, (mask2 & 1024) != 0 ? original.weightOfFatRange : weightOfFatRange,
            (mask2 & 2048) != 0 ? original.weightOfMuscle : weightOfMuscle, (mask2 & 4096) != 0 ? original.weightOfMuscleRange : weightOfMuscleRange, (mask2 & 8192) != 0 ? original.weightOfProtein : weightOfProtein,
            (mask2 & 16384) != 0 ? original.weightOfProteinRange : weightOfProteinRange, (mask2 & 32768) != 0 ? original.weightOfSkeletalMuscle : weightOfSkeletalMuscle, (mask2 & 65536) != 0 ? original.weightOfSkeletalMuscleRange : weightOfSkeletalMuscleRange,
            (mask2 & 131072) != 0 ? original.weightOfWater : weightOfWater, (mask2 & 262144) != 0 ? original.weightOfWaterRange : weightOfWaterRange, (mask2 & 524288) != 0 ? original.weightRange : weightRange,
            (mask2 & 1048576) != 0 ? original.weightToControl : weightToControl, (mask2 & 2097152) != 0 ? original.weightWHORange : weightWHORange);
    }

    public final double getDesirableWeight() {
        return this.desirableWeight;
    }

    public final double getRatioOfMuscle() {
        return this.ratioOfMuscle;
    }

    /**
     * List getters return the stored list itself, not a copy. If that list is mutable, changing it
     * through the getter also changes what this object's equals, hashCode and toString see.
     */
    @NotNull
    public final List<Double> getRatioOfWaterRange() {
        return this.ratioOfWaterRange;
    }

    @NotNull
    public final DeviceInfo getDeviceInfo() {
        return this.deviceInfo;
    }

    @NotNull
    public final List<Double> getObesityLevelList() {
        return this.obesityLevelList;
    }

    @NotNull
    public final List<Double> getWeightOfMuscleRange() {
        return this.weightOfMuscleRange;
    }

    public final double getWeightToControl() {
        return this.weightToControl;
    }

    /**
     * Returns the same field as getRValueCopy.
     */
    public final double getRValue() {
        return this.rValue;
    }

    @NotNull
    public final List<Double> getAgeOfBodyRange() {
        return this.ageOfBodyRange;
    }

    /**
     * Builds a new instance only from the values given; the receiver is never read or changed.
     * Every field must be supplied even when only one differs. copy$default is the path that
     * reuses the receiver's values for the rest.
     */
    @NotNull
    public final BodyCompositionDetails copy(
            final double ageOfBody,
            @NotNull List<Double> ageOfBodyRange, final double bmi, @NotNull List<Double> bmiRange,
            @NotNull List<Double> bmiWHORange, final double bmr, @NotNull List<Double> bmrRange,
            final double bodyShape, final double desirableWeight,
            @NotNull DeviceInfo deviceInfo, final double fatFreeBodyWeight,
            final double fatToControl, final double heartRate,
            final double idealWeight, final double levelOfVisceralFat,
            @NotNull List<Double> levelOfVisceralFatRange, final double muscleToControl,
            final double obesityLevel, @NotNull List<Double> obesityLevelList,
            final double rValue, @NotNull BurnFatRate rateOfBurnFat, final double ratioOfFat,
            @NotNull List<Double> ratioOfFatRange, @NotNull List<?> ratioOfHipRange,
            final double ratioOfMuscle, @NotNull List<Double> ratioOfMuscleRange,
            final double ratioOfProtein, @NotNull List<Double> ratioOfProteinRange,
            final double ratioOfSkeletalMuscle, @NotNull List<Double> ratioOfSkeletalMuscleRange,
            final double ratioOfSubcutaneousFat, @NotNull List<Double> ratioOfSubcutaneousFatRange,
            final double ratioOfWater, @NotNull List<Double> ratioOfWaterRange,
            final double score, @NotNull String sn, final double stateOfNutrition, @NotNull UserInfo user,
            final double weight, final double weightOfBone, @NotNull List<Double> weightOfBoneRange,
            final double weightOfFat, @NotNull List<Double> weightOfFatRange,
            final double weightOfMuscle, @NotNull List<Double> weightOfMuscleRange, final double weightOfProtein,
            @NotNull List<Double> weightOfProteinRange,
            final double weightOfSkeletalMuscle, @NotNull List<Double> weightOfSkeletalMuscleRange,
            final double weightOfWater,
            @NotNull List<Double> weightOfWaterRange, @NotNull List<Double> weightRange,
            final double weightToControl,
            @NotNull List<Double> weightWHORange) {
        // Repeats the constructor's null checks in the same order, so a null is reported from here
        // before the constructor is reached. The constructor then checks the same arguments a
        // second time.
        Intrinsics.checkNotNullParameter(ageOfBodyRange, "ageOfBodyRange");
        Intrinsics.checkNotNullParameter(bmiRange, "bmiRange");
        Intrinsics.checkNotNullParameter(bmiWHORange, "bmiWHORange");
        Intrinsics.checkNotNullParameter(bmrRange, "bmrRange");
        Intrinsics.checkNotNullParameter(deviceInfo, "deviceInfo");
        Intrinsics.checkNotNullParameter(levelOfVisceralFatRange, "levelOfVisceralFatRange");
        Intrinsics.checkNotNullParameter(obesityLevelList, "obesityLevelList");
        Intrinsics.checkNotNullParameter(rateOfBurnFat, "rateOfBurnFat");
        Intrinsics.checkNotNullParameter(ratioOfFatRange, "ratioOfFatRange");
        Intrinsics.checkNotNullParameter(ratioOfHipRange, "ratioOfHipRange");
        Intrinsics.checkNotNullParameter(ratioOfMuscleRange, "ratioOfMuscleRange");
        Intrinsics.checkNotNullParameter(ratioOfProteinRange, "ratioOfProteinRange");
        Intrinsics.checkNotNullParameter(ratioOfSkeletalMuscleRange, "ratioOfSkeletalMuscleRange");
        Intrinsics.checkNotNullParameter(ratioOfSubcutaneousFatRange, "ratioOfSubcutaneousFatRange");
        Intrinsics.checkNotNullParameter(ratioOfWaterRange, "ratioOfWaterRange");
        Intrinsics.checkNotNullParameter(sn, "sn");
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(weightOfBoneRange, "weightOfBoneRange");
        Intrinsics.checkNotNullParameter(weightOfFatRange, "weightOfFatRange");
        Intrinsics.checkNotNullParameter(weightOfMuscleRange, "weightOfMuscleRange");
        Intrinsics.checkNotNullParameter(weightOfProteinRange, "weightOfProteinRange");
        Intrinsics.checkNotNullParameter(weightOfSkeletalMuscleRange,
            "weightOfSkeletalMuscleRange");
        Intrinsics.checkNotNullParameter(weightOfWaterRange, "weightOfWaterRange");
        Intrinsics.checkNotNullParameter(weightRange, "weightRange");
        Intrinsics.checkNotNullParameter(weightWHORange, "weightWHORange");
        // Arguments are forwarded by position in declaration order. The result equals the receiver
        // whenever every given value equals the matching field, yet it is always a separate
        // object.
        return new BodyCompositionDetails(ageOfBody, ageOfBodyRange, bmi, bmiRange, bmiWHORange, bmr, bmrRange, bodyShape, desirableWeight, deviceInfo, fatFreeBodyWeight, fatToControl, heartRate, idealWeight, levelOfVisceralFat, levelOfVisceralFatRange, muscleToControl, obesityLevel, obesityLevelList, rValue, rateOfBurnFat, ratioOfFat, ratioOfFatRange, ratioOfHipRange, ratioOfMuscle, ratioOfMuscleRange, ratioOfProtein, ratioOfProteinRange, ratioOfSkeletalMuscle, ratioOfSkeletalMuscleRange, ratioOfSubcutaneousFat, ratioOfSubcutaneousFatRange, ratioOfWater, ratioOfWaterRange, score, sn, stateOfNutrition, user, weight, weightOfBone, weightOfBoneRange, weightOfFat, weightOfFatRange, weightOfMuscle, weightOfMuscleRange, weightOfProtein, weightOfProteinRange, weightOfSkeletalMuscle, weightOfSkeletalMuscleRange, weightOfWater, weightOfWaterRange, weightRange, weightToControl, weightWHORange);
    }

    /**
     * Returns the List<Object> view of ratioOfHipRange; getRatioOfHipRangeAlt returns the same
     * list.
     */
    @NotNull
    public final List<Object> getRatioOfHipRange() {
        return this.ratioOfHipRange;
    }

    public final double getIdealWeight() {
        return this.idealWeight;
    }

    @NotNull
    public final List<Double> getBmrRange() {
        return this.bmrRange;
    }

    @NotNull
    public final List<Double> getRatioOfSubcutaneousFatRange() {
        return this.ratioOfSubcutaneousFatRange;
    }

    public final double getRatioOfWater() {
        return this.ratioOfWater;
    }

    @NotNull
    public final List<Double> getWeightOfSkeletalMuscleRange() {
        return this.weightOfSkeletalMuscleRange;
    }

    public final double getWeightOfFat() {
        return this.weightOfFat;
    }

    @NotNull
    public final List<Double> getWeightRange() {
        return this.weightRange;
    }

    public final double getWeightOfWater() {
        return this.weightOfWater;
    }

    public final double getRValueCopy() {
        return this.rValue;
    }

    /**
     * Returns weightOfFatRange, the same list that getWeightOfFatRangeAlt2 returns.
     */
    @NotNull
    public final List<Double> getWeightOfFatRangeAlt() {
        return this.weightOfFatRange;
    }

    public final double getMuscleToControl() {
        return this.muscleToControl;
    }

    /**
     * Returns the UserInfo passed at construction; getUserAlt returns the same reference.
     */
    @NotNull
    public final UserInfo getUser() {
        return this.user;
    }

    /**
     * Returns weightRange, the same list as getWeightRange.
     */
    @NotNull
    public final List<Double> getWeightRangeAlt() {
        return this.weightRange;
    }

    @NotNull
    public final List<Double> getLevelOfVisceralFatRange() {
        return this.levelOfVisceralFatRange;
    }

    public final double getRatioOfSkeletalMuscleAlt() {
        return this.ratioOfSkeletalMuscle;
    }

    @NotNull
    public final List<Double> getRatioOfProteinRange() {
        return this.ratioOfProteinRange;
    }

    public final double getFatToControlAlt() {
        return this.fatToControl;
    }

    public final double getFatFreeBodyWeightAlt() {
        return this.fatFreeBodyWeight;
    }

    public final double getAgeOfBody() {
        return this.ageOfBody;
    }

    @NotNull
    public final List<Double> getRatioOfMuscleRangeAlt() {
        return this.ratioOfMuscleRange;
    }

    @NotNull
    public final List<Double> getRatioOfSkeletalMuscleRangeAlt() {
        return this.ratioOfSkeletalMuscleRange;
    }

    /**
     * Returns ratioOfWater, the same value as getRatioOfWater.
     */
    public final double getRatioOfWaterValue() {
        return this.ratioOfWater;
    }

    public final double getHeartRateAlt() {
        return this.heartRate;
    }

    /**
     * Returns fatToControl, the same value as getFatToControlAlt.
     */
    public final double getFatToControlValue() {
        return this.fatToControl;
    }

    public final double getBmi() {
        return this.bmi;
    }

    @NotNull
    public final List<Double> getRatioOfMuscleRange() {
        return this.ratioOfMuscleRange;
    }

    @NotNull
    public final List<Double> getWeightOfBoneRange() {
        return this.weightOfBoneRange;
    }

    @NotNull
    public final List<Double> getBmiRange() {
        return this.bmiRange;
    }

    public final double getLevelOfVisceralFat() {
        return this.levelOfVisceralFat;
    }

    @NotNull
    public final List<Double> getBmiWHORange() {
        return this.bmiWHORange;
    }

    @NotNull
    public final List<Double> getRatioOfWaterRangeAlt() {
        return this.ratioOfWaterRange;
    }

    public final double getWeightOfProtein() {
        return this.weightOfProtein;
    }

    public final double getRatioOfFat() {
        return this.ratioOfFat;
    }

    @NotNull
    public final List<Object> getRatioOfHipRangeAlt() {
        return this.ratioOfHipRange;
    }

    public final double getStateOfNutrition() {
        return this.stateOfNutrition;
    }

    @NotNull
    public final List<Double> getWeightOfFatRangeAlt2() {
        return this.weightOfFatRange;
    }

    @NotNull
    public final DeviceInfo getDeviceInfoAlt() {
        return this.deviceInfo;
    }

    public final double getWeightToControlAlt() {
        return this.weightToControl;
    }

    public final double getMuscleToControlAlt() {
        return this.muscleToControl;
    }

    @NotNull
    public final List<Double> getObesityLevelListAlt() {
        return this.obesityLevelList;
    }

    public final double getWeightOfProteinAlt() {
        return this.weightOfProtein;
    }

    /**
     * Returns the stored BurnFatRate object itself; getRateOfBurnFatAlt returns the same
     * reference.
     */
    @NotNull
    public final BurnFatRate getRateOfBurnFat() {
        return this.rateOfBurnFat;
    }

    @NotNull
    public final List<Double> getWeightOfProteinRange() {
        return this.weightOfProteinRange;
    }

    @NotNull
    public final List<Double> getLevelOfVisceralFatRangeAlt() {
        return this.levelOfVisceralFatRange;
    }

    @NotNull
    public final List<Double> getWeightOfProteinRangeAlt() {
        return this.weightOfProteinRange;
    }

    @NotNull
    public final List<Double> getBmrRangeAlt() {
        return this.bmrRange;
    }

    public final double getScore() {
        return this.score;
    }

    public final double getObesityLevelAlt() {
        return this.obesityLevel;
    }

    @NotNull
    public final List<Double> getWeightWHORange() {
        return this.weightWHORange;
    }

    public final double getWeightOfMuscleAlt() {
        return this.weightOfMuscle;
    }

    public final double getBmiAlt() {
        return this.bmi;
    }

    @NotNull
    public final List<Double> getWeightOfWaterRangeAlt2() {
        return this.weightOfWaterRange;
    }

    public final double getWeightOfMuscle() {
        return this.weightOfMuscle;
    }

    @NotNull
    public final List<Double> getWeightOfWaterRangeAlt() {
        return this.weightOfWaterRange;
    }

    public final double getRatioOfFatAlt() {
        return this.ratioOfFat;
    }

    public final double getRatioOfMuscleAlt() {
        return this.ratioOfMuscle;
    }

    public final double getStateOfNutritionAlt() {
        return this.stateOfNutrition;
    }

    public final double getRatioOfSkeletalMuscleAlt2() {
        return this.ratioOfSkeletalMuscle;
    }

    @NotNull
    public final List<Double> getBmiRangeAlt() {
        return this.bmiRange;
    }

    public final double getAgeOfBodyAlt() {
        return this.ageOfBody;
    }

    public final double getWeightOfBone() {
        return this.weightOfBone;
    }

    @NotNull
    public final List<Double> getRatioOfSkeletalMuscleRangeAlt2() {
        return this.ratioOfSkeletalMuscleRange;
    }

    /**
     * Returns weight exactly as stored; getWeightAlt returns the same value.
     */
    public final double getWeight() {
        return this.weight;
    }

    /**
     * Returns the stored value unchanged, the -10000 marker included. Nothing here converts the
     * marker or filters it out.
     */
    public final double getRatioOfSubcutaneousFat() {
        return this.ratioOfSubcutaneousFat;
    }

    public final double getBmr() {
        return this.bmr;
    }

    @NotNull
    public final List<Double> getRatioOfFatRange() {
        return this.ratioOfFatRange;
    }

    public final double getRatioOfProtein() {
        return this.ratioOfProtein;
    }

    @NotNull
    public final List<Double> getAgeOfBodyRangeAlt() {
        return this.ageOfBodyRange;
    }

    public final double getBodyShape() {
        return this.bodyShape;
    }

    public final double getWeightOfSkeletalMuscle() {
        return this.weightOfSkeletalMuscle;
    }

    public final double getRatioOfProteinAlt() {
        return this.ratioOfProtein;
    }

    public final double getWeightOfFatAlt() {
        return this.weightOfFat;
    }

    public final double getLevelOfVisceralFatAlt() {
        return this.levelOfVisceralFat;
    }

    public final double getBodyShapeAlt() {
        return this.bodyShape;
    }

    public final double getWeightAlt() {
        return this.weight;
    }

    public final double getWeightOfSkeletalMuscleAlt() {
        return this.weightOfSkeletalMuscle;
    }

    /**
     * Never null, because construction rejects a null sn; getSnAlt returns the same string.
     */
    @NotNull
    public final String getSn() {
        return this.sn;
    }

    @NotNull
    public final List<Double> getWeightOfBoneRangeAlt() {
        return this.weightOfBoneRange;
    }

    public final double getObesityLevelAlt2() {
        return this.obesityLevel;
    }

    public final double getScoreAlt() {
        return this.score;
    }

    @NotNull
    public final List<Double> getRatioOfFatRangeAlt() {
        return this.ratioOfFatRange;
    }

    @NotNull
    public final List<Double> getRatioOfSubcutaneousFatRangeAlt2() {
        return this.ratioOfSubcutaneousFatRange;
    }

    public final double getBmrAlt() {
        return this.bmr;
    }

    public final double getDesirableWeightAlt() {
        return this.desirableWeight;
    }

    @NotNull
    public final List<Double> getRatioOfProteinRangeAlt() {
        return this.ratioOfProteinRange;
    }

    public final double getFatFreeBodyWeightAlt2() {
        return this.fatFreeBodyWeight;
    }

    @NotNull
    public final String getSnAlt() {
        return this.sn;
    }

    @NotNull
    public final List<Double> getWeightOfMuscleRangeAlt() {
        return this.weightOfMuscleRange;
    }

    @NotNull
    public final List<Double> getBmiWHORangeAlt() {
        return this.bmiWHORange;
    }

    @NotNull
    public final UserInfo getUserAlt() {
        return this.user;
    }

    public final double getWeightOfBoneAlt() {
        return this.weightOfBone;
    }

    public final double getRatioOfSubcutaneousFatAlt() {
        return this.ratioOfSubcutaneousFat;
    }

    public final double getWeightOfWaterAlt() {
        return this.weightOfWater;
    }

    public final double getHeartRateAlt2() {
        return this.heartRate;
    }

    @NotNull
    public final BurnFatRate getRateOfBurnFatAlt() {
        return this.rateOfBurnFat;
    }

    @NotNull
    public final List<Double> getWeightOfSkeletalMuscleRangeAlt() {
        return this.weightOfSkeletalMuscleRange;
    }

    @NotNull
    public final List<Double> getWeightWHORangeAlt() {
        return this.weightWHORange;
    }

    /**
     * Returns idealWeight, as getIdealWeight does.
     */
    public final double getIdealWeightAlt() {
        return this.idealWeight;
    }

    /**
     * Builds one multi-line text. Each field, in declaration order, follows a label given as
     * escaped text, and blank lines separate the fields. The text opens with Details( rather than
     * the class name. Lists, deviceInfo, user and rateOfBurnFat print through their own toString.
     * Doubles print in Java's default form, so a weight of 70 shows as 70.0.
     */
    @Override
    @NotNull
    public String toString() {
        // The fields are read into locals first and the concatenation uses only those locals.
        // Since every field is final, the output is the same as reading the fields directly.
        double ageOfBody = this.ageOfBody;
        List ageOfBodyRange = this.ageOfBodyRange;
        double bmi = this.bmi;
        List bmiRange = this.bmiRange;
        List bmiWHORange = this.bmiWHORange;
        double bmr = this.bmr;
        List bmrRange = this.bmrRange;
        double bodyShape = this.bodyShape;
        double desirableWeight = this.desirableWeight;
        DeviceInfo deviceInfo = this.deviceInfo;
        double fatFreeBodyWeight = this.fatFreeBodyWeight;
        double fatToControl = this.fatToControl;
        double heartRate = this.heartRate;
        double idealWeight = this.idealWeight;
        double levelOfVisceralFat = this.levelOfVisceralFat;
        List levelOfVisceralFatRange = this.levelOfVisceralFatRange;
        double muscleToControl = this.muscleToControl;
        double obesityLevel = this.obesityLevel;
        List obesityLevelList = this.obesityLevelList;
        double rValue = this.rValue;
        BurnFatRate rateOfBurnFat = this.rateOfBurnFat;
        double ratioOfFat = this.ratioOfFat;
        List ratioOfFatRange = this.ratioOfFatRange;
        List ratioOfHipRange = this.ratioOfHipRange;
        double ratioOfMuscle = this.ratioOfMuscle;
        List ratioOfMuscleRange = this.ratioOfMuscleRange;
        double ratioOfProtein = this.ratioOfProtein;
        List ratioOfProteinRange = this.ratioOfProteinRange;
        double ratioOfSkeletalMuscle = this.ratioOfSkeletalMuscle;
        List ratioOfSkeletalMuscleRange = this.ratioOfSkeletalMuscleRange;
        double ratioOfSubcutaneousFat = this.ratioOfSubcutaneousFat;
        List ratioOfSubcutaneousFatRange = this.ratioOfSubcutaneousFatRange;
        double ratioOfWater = this.ratioOfWater;
        List ratioOfWaterRange = this.ratioOfWaterRange;
        double score = this.score;
        String sn = this.sn;
        double stateOfNutrition = this.stateOfNutrition;
        UserInfo user = this.user;
        double weight = this.weight;
        double weightOfBone = this.weightOfBone;
        List weightOfBoneRange = this.weightOfBoneRange;
        double weightOfFat = this.weightOfFat;
        List weightOfFatRange = this.weightOfFatRange;
        double weightOfMuscle = this.weightOfMuscle;
        List weightOfMuscleRange = this.weightOfMuscleRange;
        double weightOfProtein = this.weightOfProtein;
        List weightOfProteinRange = this.weightOfProteinRange;
        double weightOfSkeletalMuscle = this.weightOfSkeletalMuscle;
        List weightOfSkeletalMuscleRange = this.weightOfSkeletalMuscleRange;
        double weightOfWater = this.weightOfWater;
        List weightOfWaterRange = this.weightOfWaterRange;
        List weightRange = this.weightRange;
        double weightToControl = this.weightToControl;
        List weightWHORange = this.weightWHORange;
        // sn is the only value wrapped in single quotes. The labels appear in the same field order
        // as equals and hashCode use, so a new field belongs at the matching place here as well.
        return "Details(\u8eab\u4f53\u5e74\u9f84-ageOfBody=" + ageOfBody + ",\n\n\u8eab\u4f53\u5e74\u9f84\u533a\u95f4\uff0c\u4e24\u6bb5\uff1a\u3010<\u5b9e\u9645\uff0c>=\u5b9e\u9645-ageOfBodyRange=" + ageOfBodyRange + ", \n\nbmi=" + bmi + ", \n\nbmi\u533a\u95f4\uff0c\u4e94\u4e2a\u5143\u7d20\u4ee3\u8868\u56db\u4e2a\u533a\u95f4\uff1a0~18.5;18.5~24;24~28;28~42\u3002\u56db\u6bb5\uff1a\u3010\u504f\u7626\uff0c\u5065\u5eb7\uff0c\u504f\u80d6\uff0c\u80a5\u80d6\u3011Range=" + bmiRange + ", \n\nbmi\u56fd\u9645\u6807\u51c6\u533a\u95f4\uff0c\u56db\u6bb5\uff1a\u3010\u504f\u7626\uff0c\u5065\u5eb7\uff0c\u504f\u80d6\uff0c\u80a5\u80d6\u3011bmiWHORange=" + bmiWHORange + ",\n\n\u57fa\u7840\u4ee3\u8c22 bmr=" + bmr + ", \n\n\u57fa\u7840\u4ee3\u8c22\u533a\u95f4\uff0c\u4e24\u6bb5\uff1a\u3010\u4e0d\u2f9c\uff0c\u6807\u51c6\u3011bmrRange=" + bmrRange + ", \n\n\u4f53\u578b \uff0c1-\u9690\u6027\u80d6\uff0c2-\u504f\u80d6\u578b\uff0c3-\u8fd0\u52a8\u578b\u504f\u80d6\uff0c4-\u7f3a\u4e4f\u953b\u70bc\u578b\uff0c5-\u6807\u51c6\u578b\uff0c6-\u6807\u51c6\u8fd0\u52a8\u578b\uff0c7-\u504f\u7626\u578b\uff0c8-\u504f\u7626\u8fd0\u52a8\u578b\uff0c9-\u8fd0\u52a8\u5065\u7f8e\u578bbodyShape=" + bodyShape + ", \n\n\u6807\u51c6\u4f53\u91cd kgdesirableWeight=" + desirableWeight + ",\n\n deviceInfo=" + deviceInfo + ",\n\n\u53bb\u8102\u4f53\u91cd kg fatFreeBodyWeight=" + fatFreeBodyWeight + ", \n\n\u8102\u80aa\u63a7\u5236\u91cf kgfatToControl=" + fatToControl + ",\n\n\u5fc3\u7387heartRate=" + heartRate + ",\n\n\u7406\u60f3\u4f53\u91cdkg idealWeight=" + idealWeight + ",\n\n\u5185\u810f\u8102\u80aa\u7b49\u7ea7,\u6839\u636e\u533a\u95f4\u5224\u65ad\u503c\u7684\u542b\u4e49 levelOfVisceralFat=" + levelOfVisceralFat + ", \n\n\u5185\u810f\u8102\u80aa\u7b49\u7ea7\u533a\u95f4\uff0c3 \u6bb5\uff1a\u3010\u6b63\u5e38\uff0c\u504f\u2fbc\uff0c\u4e25\u91cd\u504f\u2fbc\u3011levelOfVisceralFatRange=" + levelOfVisceralFatRange + ",\n\n\u808c\u2f81\u63a7\u5236\u91cf kg muscleToControl=" + muscleToControl + ",\n\n0-\u8f83\u8f7b\uff0c 1-\u6b63\u5e38\uff1b2-\u8f7b\u5ea6\u80a5\u80d6\uff1b3-\u4e2d\u5ea6\u80a5\u80d6\uff1b4-\u91cd\u5ea6\u80a5\u80d6\uff1b5-\u6781\u5ea6\u80a5\u80d6\uff1b obesityLevel=" + obesityLevel + ", \n\n[0,1,2,3,4,5]\uff0c \u80a5\u80d6\u7b49\u7ea7\u7684\u679a\u4e3eobesityLevelList=" + obesityLevelList + ",\n\n rValue=" + rValue + ", \n\n\u71c3\u8102\u2f3c\u7387 \u6b21\u6570 rateOfBurnFat=" + rateOfBurnFat + ",\n\n\u4f53\u8102\u7387 % ratioOfFat=" + ratioOfFat + ",\n\n\u4f53\u8102\u7387\u533a\u95f4 %\uff0c5 \u6bb5\uff1a\u3010\u504f\u7626\uff0c\u5065\u5eb7\uff0c\u8b66\u6212\uff0c\u8f7b\u5ea6\u80a5\u80d6\uff0c\u91cd\u5ea6\u80a5\u80d6\u3011 ratioOfFatRange=" + ratioOfFatRange + ", \n\nratioOfHipRange=" + ratioOfHipRange + ",\n\n\u808c\u2f81\u7387 % ratioOfMuscle=" + ratioOfMuscle + ",\n\n\u808c\u2f81\u7387\u533a\u95f4 %\uff0c3 \u6bb5\uff1a\u3010\u4e0d\u2f9c\uff0c\u6807\u51c6\uff0c\u4f18\u3011 ratioOfMuscleRange=" + ratioOfMuscleRange + ",\n\n\u86cb\u2f69\u8d28\u7387 % ratioOfProtein=" + ratioOfProtein + ",\n\n\u86cb\u2f69\u8d28\u7387\u533a\u95f4 %\uff0c3 \u6bb5\uff1a\u3010\u4e0d\u2f9c\uff0c\u6807\u51c6\uff0c\u4f18\u3011 ratioOfProteinRange=" + ratioOfProteinRange + ",\n\n\u2ee3\u9abc\u808c\u7387 % ratioOfSkeletalMuscle=" + ratioOfSkeletalMuscle + ",\n\n\u2ee3\u9abc\u808c\u7387\u533a\u95f4 %\uff0c3 \u6bb5\uff1a\u3010\u4e0d\u2f9c\uff0c\u6807\u51c6\uff0c\u4f18\u3011 ratioOfSkeletalMuscleRange=" + ratioOfSkeletalMuscleRange + ",\n\n\u2f6a\u4e0b\u8102\u80aa %\uff0c-10000 \u4ee3\u8868\u4e0d\u2f40\u6301 ratioOfSubcutaneousFat=" + ratioOfSubcutaneousFat + ",\n\n\u2f6a\u4e0b\u8102\u80aa\u7387\u533a\u95f4 %\uff0c-10000 \u4ee3\u8868\u4e0d\u2f40\u6301\uff0c3 \u6bb5\uff1a\u3010\u504f\u4f4e\uff0c\u6b63\u5e38\uff0c\u504f\u2fbc\u3011 ratioOfSubcutaneousFatRange=" + ratioOfSubcutaneousFatRange + ",\n\n\u2f54\u4efd % ratioOfWater=" + ratioOfWater + ",\n\n\u2f54\u4efd\u7387\u533a\u95f4 %\uff0c3 \u6bb5\uff1a\u3010\u7f3a\u5931\uff0c\u6807\u51c6\uff0c\u4f18\u3011 ratioOfWaterRange=" + ratioOfWaterRange + ", \n\n\u8eab\u4f53\u8bc4\u5206 score=" + score + ",\n\n sn='" + sn + "', \n\n\u8425\u517b\u72b6\u6001 1-\u4e25\u91cd\u8425\u517b\u4e0d\u826f\uff0c2-\u4e2d\u5ea6\u8425\u517b\u4e0d\u826f\uff0c3-\u8425\u517b\u4e0d\u826f\uff0c4-\u6807\u51c6\uff0c5-\u8425\u517b\u8fc7\u5269\uff0c6-\u8425\u517b\u4e25\u91cd\u8fc7\u5269 stateOfNutrition=" + stateOfNutrition + ",\n\n user=" + user + ",\n\n\u4f53\u91cd kg weight=" + weight + ",\n\n\u2ee3\u91cf kg weightOfBone=" + weightOfBone + ",\n\n\u2ee3\u91cf\u533a\u95f4 kg\uff0c3 \u6bb5\uff1a\u3010\u504f\u4f4e\uff0c\u6b63\u5e38\uff0c\u4f18\u3011 weightOfBoneRange=" + weightOfBoneRange + ", \n\n\u8102\u80aa\u91cd\u91cf kg weightOfFat=" + weightOfFat + ",\n\n\u8102\u80aa\u91cd\u91cf\u533a\u95f4 kg\uff0c5 \u6bb5\uff1a\u3010\u504f\u7626\uff0c\u5065\u5eb7\uff0c\u8b66\u6212\uff0c\u8f7b\u5ea6\u80a5\u80d6\uff0c\u91cd\u5ea6\u80a5\u80d6\u3011 weightOfFatRange=" + weightOfFatRange + ",\n\n\u808c\u2f81\u91cd\u91cf kg weightOfMuscle=" + weightOfMuscle + ",\n\n\u808c\u2f81\u91cd\u91cf\u533a\u95f4 kg\uff0c3 \u6bb5\uff1a\u3010\u4e0d\u2f9c\uff0c\u6807\u51c6\uff0c\u4f18\u3011 weightOfMuscleRange=" + weightOfMuscleRange + ",\n\n\u86cb\u2f69\u8d28\u91cd\u91cf kg weightOfProtein=" + weightOfProtein + ",\n\n\u86cb\u2f69\u8d28\u91cd\u91cf\u533a\u95f4 kg\uff0c3 \u6bb5\uff1a\u3010\u4e0d\u2f9c\uff0c\u6807\u51c6\uff0c\u4f18\u3011 weightOfProteinRange=" + weightOfProteinRange + ",\n\n\u2ee3\u9abc\u808c\u91cd\u91cf kg weightOfSkeletalMuscle=" + weightOfSkeletalMuscle + ",\n\n weightOfSkeletalMuscleRange=" + weightOfSkeletalMuscleRange + ",\n\n\u2f54\u4efd\u91cd\u91cf kg weightOfWater=" + weightOfWater + ",\n\n\u2f54\u4efd\u91cd\u91cf\u533a\u95f4 kg\uff0c3 \u6bb5\uff1a\u3010\u7f3a\u5931\uff0c\u6807\u51c6\uff0c\u4f18\u3011 weightOfWaterRange=" + weightOfWaterRange + ",\n\n\u4f53\u91cd\u533a\u95f4 kg\uff0c5 \u6bb5\uff1a\u3010\u4e0d\u2f9c\uff0c\u8fc7\u8f7b\uff0c\u6807\u51c6\uff0c\u8fc7\u91cd\uff0c\u80a5\u80d6\u3011 weightRange=" + weightRange + ", \n\n\u4f53\u91cd\u63a7\u5236\u91cf kg weightToControl=" + weightToControl + ", \n\n\u4f53\u91cd\u56fd\u9645\u6807\u51c6\u533a\u95f4 kg\uff0c5 \u6bb5\uff1a\u3010\u4e0d\u2f9c\uff0c\u8fc7\u8f7b\uff0c\u6807\u51c6\uff0c\u8fc7\u91cd\uff0c\u80a5\u80d6\u3011 weightWHORange=" + weightWHORange + ")";
    }

    /**
     * Uses the same fields in the same order as equals, and the same kind of hash for each:
     * Double.hashCode for doubles and each object's own hashCode for the rest. Equal objects
     * therefore always get equal hashes. No field can be null, because construction rejects nulls.
     */
    @Override
    public int hashCode() {
        int ageOfBodyHash = Double.hashCode(this.ageOfBody);
        // Each step multiplies by 31 and adds the next field's hash, letting int overflow wrap
        // silently. For example, with ageOfBody = 1.0 Double.hashCode gives 1072693248. An empty
        // ageOfBodyRange hashes to 1. This line then gives 1072693248 * 31 + 1, which wraps to
        // -1106247679.
        int result = ageOfBodyHash * 31 + this.ageOfBodyRange.hashCode();
        result = result * 31 + Double.hashCode(this.bmi);
        result = result * 31 + this.bmiRange.hashCode();
        result = result * 31 + this.bmiWHORange.hashCode();
        result = result * 31 + Double.hashCode(this.bmr);
        result = result * 31 + this.bmrRange.hashCode();
        result = result * 31 + Double.hashCode(this.bodyShape);
        result = result * 31 + Double.hashCode(this.desirableWeight);
        result = result * 31 + this.deviceInfo.hashCode();
        result = result * 31 + Double.hashCode(this.fatFreeBodyWeight);
        result = result * 31 + Double.hashCode(this.fatToControl);
        result = result * 31 + Double.hashCode(this.heartRate);
        result = result * 31 + Double.hashCode(this.idealWeight);
        result = result * 31 + Double.hashCode(this.levelOfVisceralFat);
        result = result * 31 + this.levelOfVisceralFatRange.hashCode();
        result = result * 31 + Double.hashCode(this.muscleToControl);
        result = result * 31 + Double.hashCode(this.obesityLevel);
        result = result * 31 + this.obesityLevelList.hashCode();
        result = result * 31 + Double.hashCode(this.rValue);
        result = result * 31 + this.rateOfBurnFat.hashCode();
        result = result * 31 + Double.hashCode(this.ratioOfFat);
        result = result * 31 + this.ratioOfFatRange.hashCode();
        // ratioOfHipRange is hashed by its elements like the other lists, so its open element type
        // makes no difference here.
        result = result * 31 + this.ratioOfHipRange.hashCode();
        result = result * 31 + Double.hashCode(this.ratioOfMuscle);
        result = result * 31 + this.ratioOfMuscleRange.hashCode();
        result = result * 31 + Double.hashCode(this.ratioOfProtein);
        result = result * 31 + this.ratioOfProteinRange.hashCode();
        result = result * 31 + Double.hashCode(this.ratioOfSkeletalMuscle);
        result = result * 31 + this.ratioOfSkeletalMuscleRange.hashCode();
        result = result * 31 + Double.hashCode(this.ratioOfSubcutaneousFat);
        result = result * 31 + this.ratioOfSubcutaneousFatRange.hashCode();
        result = result * 31 + Double.hashCode(this.ratioOfWater);
        result = result * 31 + this.ratioOfWaterRange.hashCode();
        result = result * 31 + Double.hashCode(this.score);
        // String.hashCode depends only on the characters, so two results whose sn text is equal
        // hash alike, whichever String object holds that text.
        result = result * 31 + this.sn.hashCode();
        result = result * 31 + Double.hashCode(this.stateOfNutrition);
        result = result * 31 + this.user.hashCode();
        result = result * 31 + Double.hashCode(this.weight);
        result = result * 31 + Double.hashCode(this.weightOfBone);
        result = result * 31 + this.weightOfBoneRange.hashCode();
        result = result * 31 + Double.hashCode(this.weightOfFat);
        result = result * 31 + this.weightOfFatRange.hashCode();
        result = result * 31 + Double.hashCode(this.weightOfMuscle);
        result = result * 31 + this.weightOfMuscleRange.hashCode();
        result = result * 31 + Double.hashCode(this.weightOfProtein);
        result = result * 31 + this.weightOfProteinRange.hashCode();
        result = result * 31 + Double.hashCode(this.weightOfSkeletalMuscle);
        result = result * 31 + this.weightOfSkeletalMuscleRange.hashCode();
        result = result * 31 + Double.hashCode(this.weightOfWater);
        result = result * 31 + this.weightOfWaterRange.hashCode();
        result = result * 31 + this.weightRange.hashCode();
        result = result * 31 + Double.hashCode(this.weightToControl);
        result = result * 31 + this.weightWHORange.hashCode();
        // A negative result is normal after the wrapping multiplications and carries no special
        // meaning.
        return result;
    }

    /**
     * Compares field by field in declaration order and returns false at the first difference, so
     * the cost depends on how early two results diverge. Doubles go through Double.compare to
     * match Double.hashCode, and references through Intrinsics.areEqual.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        // The same reference skips all 54 comparisons.
        if (this == other) {
            return true;
        } else if (!(other instanceof BodyCompositionDetails)) {
            return false;
        } else {
            BodyCompositionDetails that = (BodyCompositionDetails)other;
            // Double.compare returns 0 for NaN against NaN and non-zero for 0.0 against -0.0, the
            // opposite of ==. This keeps equals in step with Double.hashCode.
            if (Double.compare(this.ageOfBody, that.ageOfBody) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.ageOfBodyRange, that.ageOfBodyRange)) {
                return false;
            } else if (Double.compare(this.bmi, that.bmi) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.bmiRange, that.bmiRange)) {
                return false;
            } else if (!Intrinsics.areEqual(this.bmiWHORange, that.bmiWHORange)) {
                return false;
            } else if (Double.compare(this.bmr, that.bmr) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.bmrRange, that.bmrRange)) {
                return false;
            } else if (Double.compare(this.bodyShape, that.bodyShape) != 0) {
                return false;
            } else if (Double.compare(this.desirableWeight, that.desirableWeight) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.deviceInfo, that.deviceInfo)) {
                return false;
            } else if (Double.compare(this.fatFreeBodyWeight, that.fatFreeBodyWeight) != 0) {
                return false;
            } else if (Double.compare(this.fatToControl, that.fatToControl) != 0) {
                return false;
            } else if (Double.compare(this.heartRate, that.heartRate) != 0) {
                return false;
            } else if (Double.compare(this.idealWeight, that.idealWeight) != 0) {
                return false;
            } else if (Double.compare(this.levelOfVisceralFat, that.levelOfVisceralFat) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.levelOfVisceralFatRange, that.levelOfVisceralFatRange)) {
                return false;
            } else if (Double.compare(this.muscleToControl, that.muscleToControl) != 0) {
                return false;
            } else if (Double.compare(this.obesityLevel, that.obesityLevel) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.obesityLevelList, that.obesityLevelList)) {
                return false;
            } else if (Double.compare(this.rValue, that.rValue) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.rateOfBurnFat, that.rateOfBurnFat)) {
                return false;
            } else if (Double.compare(this.ratioOfFat, that.ratioOfFat) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.ratioOfFatRange, that.ratioOfFatRange)) {
                return false;
            } else if (!Intrinsics.areEqual(this.ratioOfHipRange, that.ratioOfHipRange)) {
                return false;
            } else if (Double.compare(this.ratioOfMuscle, that.ratioOfMuscle) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.ratioOfMuscleRange, that.ratioOfMuscleRange)) {
                return false;
            } else if (Double.compare(this.ratioOfProtein, that.ratioOfProtein) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.ratioOfProteinRange, that.ratioOfProteinRange)) {
                return false;
            } else if (Double.compare(this.ratioOfSkeletalMuscle, that.ratioOfSkeletalMuscle) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.ratioOfSkeletalMuscleRange, that.ratioOfSkeletalMuscleRange)) {
                return false;
            } else if (Double.compare(this.ratioOfSubcutaneousFat, that.ratioOfSubcutaneousFat) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.ratioOfSubcutaneousFatRange, that.ratioOfSubcutaneousFatRange)) {
                return false;
            } else if (Double.compare(this.ratioOfWater, that.ratioOfWater) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.ratioOfWaterRange, that.ratioOfWaterRange)) {
                return false;
            } else if (Double.compare(this.score, that.score) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.sn, that.sn)) {
                return false;
            } else if (Double.compare(this.stateOfNutrition, that.stateOfNutrition) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.user, that.user)) {
                return false;
            } else if (Double.compare(this.weight, that.weight) != 0) {
                return false;
            } else if (Double.compare(this.weightOfBone, that.weightOfBone) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.weightOfBoneRange, that.weightOfBoneRange)) {
                return false;
            } else if (Double.compare(this.weightOfFat, that.weightOfFat) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.weightOfFatRange, that.weightOfFatRange)) {
                return false;
            } else if (Double.compare(this.weightOfMuscle, that.weightOfMuscle) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.weightOfMuscleRange, that.weightOfMuscleRange)) {
                return false;
            } else if (Double.compare(this.weightOfProtein, that.weightOfProtein) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.weightOfProteinRange, that.weightOfProteinRange)) {
                return false;
            } else if (Double.compare(this.weightOfSkeletalMuscle, that.weightOfSkeletalMuscle) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.weightOfSkeletalMuscleRange, that.weightOfSkeletalMuscleRange)) {
                return false;
            } else if (Double.compare(this.weightOfWater, that.weightOfWater) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.weightOfWaterRange, that.weightOfWaterRange)) {
                return false;
            } else if (!Intrinsics.areEqual(this.weightRange, that.weightRange)) {
                return false;
            } else if (Double.compare(this.weightToControl, that.weightToControl) != 0) {
                return false;
            } else {
                // weightWHORange is the last field, so its comparison decides the result once
                // every earlier field has matched.
                return Intrinsics.areEqual(this.weightWHORange, that.weightWHORange);
            }
        }
    }
}
