/*
 * Turns a visible-range JSON object into a VisualRange: a flat list of selected members, plus send
 * groups for corp groups and corp chains. parseVisualRange drives the work. For each element of
 * the two group arrays it calls every parser of that section, and each parser acts only when the
 * element's type or id field matches. Groups are kept in a map keyed by their id, and member items
 * in per-kind maps keyed by the same id. The member lists are attached to their groups only after
 * the whole array has been read.
 */
package unnamed

import android.text.TextUtils
import com.tencent.wework.common.model.OpenApiEngineKey.VisualRange
import com.tencent.wework.common.model.SendGroupCorpItem
import com.tencent.wework.common.model.SendGroupCorpPartyItem
import com.tencent.wework.common.model.SendGroupPartyItem
import com.tencent.wework.common.model.SendGroupTagItem
import com.tencent.wework.common.model.SendGroupUserItem
import com.tencent.wework.common.model.VisualRangeSendGroup
import org.json.JSONObject

object VisualRangeParser {
  /**
   * Missing keys fall back to optLong's 0 and optString's empty string, so a sparse object still
   * yields an entry. Any Throwable raised inside the try turns the result into null, and the
   * caller then drops the element.
   */
  fun parseInternalData(json: JSONObject): VisualRange.InternalData? {
    return try {
      val d = VisualRange.InternalData()
      d.id = json.optLong("id")
      d.name = json.optString("name")
      d.avatar = json.optString("avatar")
      d.type = json.optString("type")
      // Only the two values "user" and "department" are renamed, to "contact" and "party". Any
      // other type, including the empty string for a missing key, is kept as it is.
      if (TextUtils.equals(d.type, "user")) {
        d.type = "contact"
      }
      if (TextUtils.equals(d.type, "department")) {
        d.type = "party"
      }
      d
    } catch (t: Throwable) {
      null
    }
  }

  /**
   * Returns the group only the first time its id is seen. For ids "a", "a", "b" the calls return
   * the new group, then null, then the second new group. This lets the caller's list hold each
   * group once while the map keeps the shared instance.
   */
  fun parseCorpGroup(json: JSONObject, items: MutableMap<String, VisualRangeSendGroup>): VisualRangeSendGroup? {
    val id = json.optString("corpGroupId")
    // Elements with no corpGroupId create no group, so items filed under the empty key are never
    // attached to one.
    if (TextUtils.isEmpty(id)) return null
    val existing = items.get(id)
    val g = existing ?: VisualRangeSendGroup()
    g.groupid = id
    // Only the "corpGroup" entry names the group. Member entries that share the id just make sure
    // the group exists, and they keep a name set earlier.
    if (TextUtils.equals("corpGroup", json.optString("type"))) {
      val name = json.optString("name")
      g.groupname = name
    }
    items[g.groupid] = g
    return if (existing == null) g else null
  }

  /**
   * Files a user under its corpGroupId in the caller's map and appends in array order. Every other
   * type is ignored and returns null.
   */
  fun parseCorpGroupUser(json: JSONObject, items: MutableMap<String, MutableList<SendGroupUserItem>>): SendGroupUserItem? {
    if (TextUtils.equals("corpGroupUser", json.optString("type"))) {
      val u = SendGroupUserItem()
      u.userid = json.optLong("userId")
      u.corpid = json.optLong("corpId")
      val name = json.optString("name")
      u.username = name
      val avatar = json.optString("avatar")
      u.avatar = avatar
      val id = json.optString("corpGroupId")
      var list = items.get(id)
      if (list == null) {
        list = mutableListOf()
      }
      list.add(u)
      // The put is needed because a freshly created list is not yet in the map. For an existing
      // list it just stores the same instance again.
      items.put(id, list)
      return u
    }
    return null
  }

  /**
   * Two element types become party items. "group" takes its id from groupId, and "corpGroup" takes
   * it from departmentId. A "corpGroup" element therefore both names the group in parseCorpGroup
   * and adds a party entry here.
   */
  fun parseGroupParty(json: JSONObject, items: MutableMap<String, MutableList<SendGroupPartyItem>>): SendGroupPartyItem? {
    if (TextUtils.equals("group", json.optString("type"))) {
      val u = SendGroupPartyItem()
      u.partyid = json.optLong("groupId")
      val name = json.optString("name")
      u.partyname = name
      val id = json.optString("corpGroupId")
      var list = items.get(id)
      if (list == null) {
        list = mutableListOf()
      }
      list.add(u)
      items.put(id, list)
      return u
    }
    if (TextUtils.equals("corpGroup", json.optString("type"))) {
      val u = SendGroupPartyItem()
      u.partyid = json.optLong("departmentId")
      val name = json.optString("name")
      u.partyname = name
      val id = json.optString("corpGroupId")
      var list = items.get(id)
      if (list == null) {
        list = mutableListOf()
      }
      list.add(u)
      items.put(id, list)
      return u
    }
    return null
  }

  /**
   * Same filing pattern as the other item parsers. A department item also carries the corpId read
   * from the element.
   */
  fun parseCorpGroupDepartment(json: JSONObject, items: MutableMap<String, MutableList<SendGroupCorpPartyItem>>): SendGroupCorpPartyItem? {
    if (TextUtils.equals("corpGroupDepartment", json.optString("type"))) {
      val u = SendGroupCorpPartyItem()
      u.partyid = json.optLong("departmentId")
      u.corpid = json.optLong("corpId")
      val name = json.optString("name")
      u.partyname = name
      val id = json.optString("corpGroupId")
      var list = items.get(id)
      if (list == null) {
        list = mutableListOf()
      }
      list.add(u)
      items.put(id, list)
      return u
    }
    return null
  }

  /**
   * Tags exist only in the corp group section; the chain section has no tag parser.
   */
  fun parseCorpGroupTag(json: JSONObject, items: MutableMap<String, MutableList<SendGroupTagItem>>): SendGroupTagItem? {
    if (TextUtils.equals("corpGroupTag", json.optString("type"))) {
      val u = SendGroupTagItem()
      u.tagid = json.optLong("tagId")
      val name = json.optString("name")
      u.tagname = name
      val id = json.optString("corpGroupId")
      var list = items.get(id)
      if (list == null) {
        list = mutableListOf()
      }
      list.add(u)
      items.put(id, list)
      return u
    }
    return null
  }

  /**
   * Matches type "corp" and files the corp under its corpGroupId.
   */
  fun parseCorpGroupCorp(json: JSONObject, items: MutableMap<String, MutableList<SendGroupCorpItem>>): SendGroupCorpItem? {
    if (TextUtils.equals("corp", json.optString("type"))) {
      val u = SendGroupCorpItem()
      u.corpid = json.optLong("corpId")
      val name = json.optString("name")
      u.corpname = name
      val id = json.optString("corpGroupId")
      var list = items.get(id)
      if (list == null) {
        list = mutableListOf()
      }
      list.add(u)
      items.put(id, list)
      return u
    }
    return null
  }

  /**
   * Same first-seen logic as parseCorpGroup, but keyed by corpChainId. Only a "corpChain" element
   * sets the name.
   */
  fun parseCorpChain(json: JSONObject, items: MutableMap<String, VisualRangeSendGroup>): VisualRangeSendGroup? {
    val id = json.optString("corpChainId")
    if (TextUtils.isEmpty(id)) return null
    val existing = items.get(id)
    val g = existing ?: VisualRangeSendGroup()
    g.groupid = id
    if (TextUtils.equals("corpChain", json.optString("type"))) {
      val name = json.optString("name")
      g.groupname = name
    }
    items[g.groupid] = g
    return if (existing == null) g else null
  }

  /**
   * Chain counterpart of parseCorpGroupUser. Items are filed under corpChainId.
   */
  fun parseCorpChainUser(json: JSONObject, items: MutableMap<String, MutableList<SendGroupUserItem>>): SendGroupUserItem? {
    if (TextUtils.equals("corpChainUser", json.optString("type"))) {
      val u = SendGroupUserItem()
      u.userid = json.optLong("userId")
      u.corpid = json.optLong("corpId")
      val name = json.optString("name")
      u.username = name
      val avatar = json.optString("avatar")
      u.avatar = avatar
      val id = json.optString("corpChainId")
      var list = items.get(id)
      if (list == null) {
        list = mutableListOf()
      }
      list.add(u)
      items.put(id, list)
      return u
    }
    return null
  }

  /**
   * Mirrors parseGroupParty for chains. "corpChainGroup" uses groupId, and "corpChain" uses
   * departmentId.
   */
  fun parseCorpChainGroup(json: JSONObject, items: MutableMap<String, MutableList<SendGroupPartyItem>>): SendGroupPartyItem? {
    if (TextUtils.equals("corpChainGroup", json.optString("type"))) {
      val u = SendGroupPartyItem()
      u.partyid = json.optLong("groupId")
      val name = json.optString("name")
      u.partyname = name
      val id = json.optString("corpChainId")
      var list = items.get(id)
      if (list == null) {
        list = mutableListOf()
      }
      list.add(u)
      items.put(id, list)
      return u
    }
    if (TextUtils.equals("corpChain", json.optString("type"))) {
      val u = SendGroupPartyItem()
      u.partyid = json.optLong("departmentId")
      val name = json.optString("name")
      u.partyname = name
      val id = json.optString("corpChainId")
      var list = items.get(id)
      if (list == null) {
        list = mutableListOf()
      }
      list.add(u)
      items.put(id, list)
      return u
    }
    return null
  }

  /**
   * Department items for chains, filed under corpChainId with their corpId.
   */
  fun parseCorpChainDepartment(json: JSONObject, items: MutableMap<String, MutableList<SendGroupCorpPartyItem>>): SendGroupCorpPartyItem? {
    if (TextUtils.equals("corpChainDepartment", json.optString("type"))) {
      val u = SendGroupCorpPartyItem()
      u.partyid = json.optLong("departmentId")
      u.corpid = json.optLong("corpId")
      val name = json.optString("name")
      u.partyname = name
      val id = json.optString("corpChainId")
      var list = items.get(id)
      if (list == null) {
        list = mutableListOf()
      }
      list.add(u)
      items.put(id, list)
      return u
    }
    return null
  }

  /**
   * Corp items for chains, matched on type "corpChainCorp".
   */
  fun parseCorpChainCorp(json: JSONObject, items: MutableMap<String, MutableList<SendGroupCorpItem>>): SendGroupCorpItem? {
    if (TextUtils.equals("corpChainCorp", json.optString("type"))) {
      val u = SendGroupCorpItem()
      u.corpid = json.optLong("corpId")
      val name = json.optString("name")
      u.corpname = name
      val id = json.optString("corpChainId")
      var list = items.get(id)
      if (list == null) {
        list = mutableListOf()
      }
      list.add(u)
      items.put(id, list)
      return u
    }
    return null
  }

  /**
   * Fills three sections in order: selectAll, the corp list, corp groups, then corp chains. A
   * missing array simply leaves its section unset or empty.
   */
  fun parseVisualRange(json: JSONObject): VisualRange {
    val range = VisualRange()
    try {
      // parse selectAll (string "true" to boolean, written back into the json)
      range.selectAll = TextUtils.equals(json.optString("selectAll"), java.lang.String.valueOf(true))
      // Writes the flag back as a boolean, replacing the caller's string value in the same
      // JSONObject.
      json.put("selectAll", range.selectAll)

      // selectAllGroups is read but its value is not used
      json.optString("selectAllGroups")

      // parse selectedListInCorp
      val list1 = json.optJSONArray("selectedListInCorp")
      if (list1 != null) {
        val size = list1.length()
        val items = mutableListOf<VisualRange.InternalData>()
        for (i in 0 until size) {
          val item1 = list1.optJSONObject(i)
          // Elements that parseInternalData rejects are skipped, so selectList can be shorter than
          // the array.
          parseInternalData(item1)?.let { items.add(it) }
        }
        range.selectList = items.toTypedArray()
      }

      // parse selectedListInCorpGroup
      val list2 = json.optJSONArray("selectedListInCorpGroup")
      val corpgroupList = mutableListOf<VisualRangeSendGroup>()
      // corpgroups owns the group instances, and key1 to key5 hold member lists per kind. All six
      // maps are keyed by corpGroupId, so the lookup after the loop can match them.
      val corpgroups = mutableMapOf<String, VisualRangeSendGroup>()
      val key1 = mutableMapOf<String, MutableList<SendGroupUserItem>>()
      val key2 = mutableMapOf<String, MutableList<SendGroupPartyItem>>()
      val key3 = mutableMapOf<String, MutableList<SendGroupCorpPartyItem>>()
      val key4 = mutableMapOf<String, MutableList<SendGroupTagItem>>()
      val key5 = mutableMapOf<String, MutableList<SendGroupCorpItem>>()
      if (list2 != null) {
        val size = list2.length()
        for (i in 0 until size) {
          val item1 = list2.optJSONObject(i)
          // The same element goes through all six parsers. Each reacts only to its own type, so
          // the element normally lands in one item list, plus the group map when it carries an id.
          parseCorpGroup(item1, corpgroups)?.let { corpgroupList.add(it) }
          val item2 = list2.optJSONObject(i)
          parseCorpGroupUser(item2, key1)
          val item3 = list2.optJSONObject(i)
          parseGroupParty(item3, key2)
          val item4 = list2.optJSONObject(i)
          parseCorpGroupDepartment(item4, key3)
          val item5 = list2.optJSONObject(i)
          parseCorpGroupTag(item5, key4)
          val item6 = list2.optJSONObject(i)
          parseCorpGroupCorp(item6, key5)
        }
      }
      // Runs after the whole array is read, so members that appear before their group's entry are
      // still attached. A kind with no entries for a group gets an empty array, not null.
      corpgroups.forEach {
        it.value.touserlist = key1[it.key]?.toTypedArray() ?: arrayOf()
        it.value.topartylist = key2[it.key]?.toTypedArray() ?: arrayOf()
        it.value.tocorppartylist = key3[it.key]?.toTypedArray() ?: arrayOf()
        it.value.totaglist = key4[it.key]?.toTypedArray() ?: arrayOf()
        it.value.tocorplist = key5[it.key]?.toTypedArray() ?: arrayOf()
      }

      // parse selectedListInChain
      val list3 = json.optJSONArray("selectedListInChain")
      val corpchainList = mutableListOf<VisualRangeSendGroup>()
      // Same layout as the corp group maps, but keyed by corpChainId and with no tag map.
      val corpchains = mutableMapOf<String, VisualRangeSendGroup>()
      val key6 = mutableMapOf<String, MutableList<SendGroupUserItem>>()
      val key7 = mutableMapOf<String, MutableList<SendGroupPartyItem>>()
      val key8 = mutableMapOf<String, MutableList<SendGroupCorpPartyItem>>()
      val key9 = mutableMapOf<String, MutableList<SendGroupCorpItem>>()
      if (list3 != null) {
        val size = list3.length()
        for (i in 0 until size) {
          val item1 = list3.optJSONObject(i)
          // The chain array goes through its five parsers per element, mirroring the corp group
          // loop.
          parseCorpChain(item1, corpchains)?.let { corpchainList.add(it) }
          val item2 = list3.optJSONObject(i)
          parseCorpChainUser(item2, key6)
          val item3 = list3.optJSONObject(i)
          parseCorpChainGroup(item3, key7)
          val item4 = list3.optJSONObject(i)
          parseCorpChainDepartment(item4, key8)
          val item5 = list3.optJSONObject(i)
          parseCorpChainCorp(item5, key9)
        }
      }
      corpchains.forEach {
        it.value.touserlist = key6[it.key]?.toTypedArray() ?: arrayOf()
        it.value.topartylist = key7[it.key]?.toTypedArray() ?: arrayOf()
        it.value.tocorppartylist = key8[it.key]?.toTypedArray() ?: arrayOf()
        // There is no tag map for chains, so every chain group gets an empty tag array.
        it.value.totaglist = arrayOf()
        it.value.tocorplist = key9[it.key]?.toTypedArray() ?: arrayOf()
      }
    } catch (e: Throwable) {
    }
    return range
  }
}
