/*
 * Keeps two fixed collections of device model strings and answers exact-match membership questions
 * against them. The companion members carry @JvmField and @JvmStatic, so Java callers reach them
 * as static fields and static methods of DeviceModelFilter without going through Companion.
 * isCurrentModelInSet asks WwUtil for the running device's model and tests it against the large
 * hash set, while isModelInList tests a caller-supplied name against the short list.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil

class DeviceModelFilter {
    companion object {
        /**
         * Short ordered list of five models, searched by linear String equality; it is independent
         * of modelSet, for example CMR-AL09 appears only here while CMR-AL19 appears in both.
         */
        @JvmField
        public val modelList : List<String> = listOf (
                "SCM-W09", "CMR-AL09", "CMR-AL19", "BAH2-W09", "M2105K81AC",)

        /**
         * Lookup is hash-based, so matching is exact and case-sensitive with no trimming:
         * "AGS3K-W20" would not match the stored "Ags3K-W20".
         */
        @JvmField
        public val modelSet : HashSet<String> = hashSetOf(
                "20151182C", "21051182C", "22081281AC", "A2316", "A2377", "A2588", "A2602", "A2629", "A2696", "A2759",
                "AGS3-AL00", "AGS3-W00D", "AGS3-W00E", "AGS3K-AL00", "AGS3K-W00", "AGS3K-W10", "Ags3K-W20",
                "ANA-AN00", "BAH-AL00", "BAH3-AL00", "BAH3-AN10", "BAH3-W09", "BAH3-W59",
                "BAH4-AL10", "BAH4-W09", "BAH4-W19", "BAH4-W29", "BAH4-W39",
                "BLM-00", "BRT-AN09", "BRT-W09", "BTKZ-AL00", "BTKZ-W00", "BZD-AL00", "BZH-W00", "BZI-W00",
                "BZT-AL10", "BZT-W09", "BZT-W59", "BZT3-AL00", "BZT3-W09", "BZT3-W69", "BZT3-WO9", "BZT4-AL10",
                "BZW-AL10",
                "C5BZT4-AL10", "CMR-AL19", "CMR-W09",
                "DBR-W00", "DBR-W10", "DBY-W09", "DBY2-AL00", "DBY2-W00", "DBY2Z-AL00",
                "DRC-W56", "DRC-W58", "DRC-W76",
                "EBEN 80008", "EBEN A0010", "EBEN T12", "EBEN T12m", "ELN-W09",
                "GDI-W09", "GOT-AL09", "GOT-AL19", "GOT-W09", "GOT-W29",
                "H2", "HDN-W09", "HIT P1", "HMW-W09", "HUAWEI M2-A01L", "HUAWEI MatePad 11",
                "ideahub ES2", "IHE2-86S",
                "JDN2-AL00", "JDN2-AL50", "JDN2-W09",
                "KJR-W09", "KRJ-AN00", "KRJ2-AN00", "KRJ2-W09",
                "LDN2-AL50", "Lenovo TB-J606F", "Lenovo TB-J606N", "Lenovo TB-J607Z", "Lenovo TB-J6C6F", "Lenovo TB-J706F", "Lenovo TB-X606F",
                "M2105K81AC", "M2105K81C", "MatePad 10.4", "MatePad Paper", "matepad pro MRX-W09", "matepadpro", "MatePadPro13.2",
                "MI PAD 4 PLUS", "MIMI6", "MIPAD4",
                "MRR-W29", "MRR-W39", "MRX-AL09", "MRX-AL19", "MRX-AN19", "MRX-W09", "MRX-W19", "MRX-W29", "MRX-W39",
                "NOH-AN00",
                "OCE-AN10", "OPD2101", "OPD2201", "OPPO_PGU110",
                "PA2170", "PA2373", "PCE-W30", "PGU110",
                "ROD-W09", "RunboP3(sp9850kh_1h10_smtnative) ",
                "SCM-AL09", "SCM-W09", "SCMR-AL09", "SCMR-W09", "SHT-AL09", "SM-T500", "SM-X806C",
                "Tab K10", "TAS-AL100", "TAS-AN00",  "TB-9707", "TB-J606F", "TB-J607F", "TB-J706F", "TB-J716F", "TB-Q706F", "TB128FU", "TB138FC", "TET-AN00", "trinket for arm64", "V2229A", "vivo PA2373",
                "VRD-AL09", "VRD-AL10", "VRD-W09",
                "WGR-AN19", "WGR-W09", "WGR-W19", "WGRR-W09", "WGRR-W19", "WRX-W29",
                "Xiaomi Pad 5 Pro", "Xiaomi Pad 5 Pro 5G", "Xpad_07 Plus", "XYAO-W00",
                "Yoga 14c IAP7", "YT-K606F", "ZOOMSMART_LT600T", "ZTE PA01"
        )


        /**
         * Renders the list in List.toString form, such as [SCM-W09, CMR-AL09, ...].
         */
        @JvmStatic
        public fun describeModelList(): String {
            return modelList.toString()
        }

        @JvmStatic
        public fun isCurrentModelInSet(): Boolean {
            // The model is read fresh on every call rather than cached, and is compared against
            // modelSet, not modelList.
            var model = WwUtil.getDeviceModel()
            return modelSet.contains(model)
        }

        @JvmStatic
        public fun isModelInList(model: String): Boolean {
            return modelList.contains(model)
        }
    }
}
