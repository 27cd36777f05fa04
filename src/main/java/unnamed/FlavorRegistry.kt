package unnamed

/**
 * 行业风格注册表
 *
 * 根据企业所属行业提供对应的风格实现
 * 支持教育行业、学生群和零售三种风格
 */
object FlavorRegistry {

    private val flavorMap: Map<String, ModuleProvider> = hashMapOf(
        "flavor_education" to EduTypeNames(),
        "flavor_retail" to FlavorFactoryImpl(),
        "flavor_student_group" to EduTypeNames(1)
    )

    /**
     * 根据企业类型确定使用的风格键
     * 教育行业企业中，relationship 为 1 时使用学生群风格
     *
     * @return 风格键
     */
    fun getFlavorKey(relationship: Int = 0): String {
        // A corp outside the education industry gets the retail flavor.
        return if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry) {
            if (relationship == 1) "flavor_student_group" else "flavor_education"
        } else {
            "flavor_retail"
        }
    }

    /**
     * 获取当前风格
     * 根据企业类型自动选择合适的风格
     */
    fun getCurrentFlavor(): ModuleProvider {
        // Always uses relationship 0, so this never returns the student-group flavor; the fallback
        // applies only to a key missing from flavorMap.
        return flavorMap[getFlavorKey()] ?: EduTypeNames()
    }


    /**
     * 根据身份类型获取对应的风格
     */
    fun getFlavorForIndustry(relationship: Int): ModuleProvider {
        return flavorMap[getFlavorKey(relationship)] ?: EduTypeNames()
    }
}
