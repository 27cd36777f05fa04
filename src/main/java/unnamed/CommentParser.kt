/*
 * Turns comment JSON from a document service into ChatMessage trees, along with the counts and
 * flags the comment panel needs. parse walks each anchor, makes its first comment the root and the
 * rest its replies, and fills every message through parseComment. parseTempComment,
 * parseUpdateContent and parseUpdateLike reuse the same field mapping for single comments and
 * in-place updates. Errors are logged rather than thrown, so callers may get partly filled
 * results. The only shared state written here is the static display name on
 * TcntDocBaseCommentCell.
 */
package unnamed

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.wework.doccommon.comment.cell.TcntDocBaseCommentCell

object CommentParser {
	/**
	 * Bundles the parsed roots with server-reported counters. The counters are copied from the
	 * JSON, not counted from list.
	 */
	data class ParseResult(val list: ArrayList<ChatMessage>, val totalCommentNum: Int, val globalCommentNumber: Int, val inlineCommentNumber: Int, val titlePrefix: String, val version: String, val canAddComment: Boolean) {
		override fun toString(): String = "Result(list=$list, totalCommentNum=$totalCommentNum, globalCommentNumber=$globalCommentNumber, inlineCommentNumber=$inlineCommentNumber, titlePrefix=$titlePrefix, version=$version, canAddComment=$canAddComment)"
	}
	/**
	 * 解析评论
	 *
	 * @param data 评论数据的json字符串
	 * @param selfOpenId 当前用户的openId, 用于判断评论和点赞是否为自己的
	 * @return 评论结果
	 */
	fun parse(data: String, selfOpenId: String): ParseResult {
		val list = ArrayList<ChatMessage>()
		var globalCommentNumber = 0
		var inlineCommentNumber = 0
		var totalCommentNum = 0
		var titlePrefix = ""
		var version = ""
		var canAddComment = false
		try {
			// The literal text "null" gives an empty result with zero counts, an empty version and
			// canAddComment false.
			if (data == "null") {
				return ParseResult(list, totalCommentNum, globalCommentNumber, inlineCommentNumber, titlePrefix, version, canAddComment)
			}
			// Any exception from here on is caught below, so the result keeps the anchors and
			// fields already parsed before the failure.
			val jsonObject = JsonParser().parse(data).asJsonObject
			val currentVid = AccountProvider.getAccount().currentVid
            // The current vid is looked up once here and passed to every parseComment call.
            val selfVid = currentVid.toString()
			if (jsonObject.has("version")) {
				version = jsonObject.get("version").asString
				// isCanAddComment is read only when version is present, and it is then required.
				canAddComment = jsonObject.get("isCanAddComment").asBoolean
			}
			for (commentAnchorElement in jsonObject.getAsJsonArray("commentAnchors")) {
				val commentAnchor = commentAnchorElement.asJsonObject
				val isGlobalComment = commentAnchor.has("isGlobalComment") && commentAnchor.get("isGlobalComment").asBoolean
				// 仅1.0版本读取归档/取消归档权限, 其他版本默认可归档/取消归档
				val canArchived = if (version != "1.0") true else commentAnchor.get("isCanArchived").asBoolean
				val canUnArchived = if (version != "1.0") true else commentAnchor.get("isCanUnArchived").asBoolean
				val commentJsonArr = commentAnchor.getAsJsonArray("commentList")
				val anchorText = if (commentAnchor.has("anchorText")) commentAnchor.get("anchorText").asString else ""
				// Anchors with an empty commentList add nothing to list.
				if (commentJsonArr.size() > 0) {
					// The first comment is the thread root. The anchor's text and flags are stored
					// on it in reused ChatMessage fields.
					val result = parseComment(commentJsonArr.get(0).asJsonObject, selfVid, selfOpenId).apply {
						isEncrypted = true
						senderName = anchorText
						isVisible = isGlobalComment
						isExpanded = canArchived
						isPinned = canUnArchived
					}
					if (commentJsonArr.size() > 1) {
						for (i in 1 until commentJsonArr.size()) {
							// Each reply gets the anchor's archive flags and is linked both ways:
							// the root lists it, and it points back to the root.
							val reply = parseComment(commentJsonArr[i].asJsonObject, selfVid, selfOpenId).apply {
								isExpanded = canArchived
								isPinned = canUnArchived
							}
							result.replies.add(reply)
							reply.replyTo = result
						}
					}
					list.add(result)
				}

			}
			//保存当前用户昵称
			if(jsonObject.has("currentUser")) {
				val userName = jsonObject.get("currentUser").asJsonObject.get("nickName").asString
				// An empty nickname keeps the previous static displayName, which is shared by
				// every comment cell.
				if(userName.length>0) TcntDocBaseCommentCell.displayName = userName
			}
			// A missing counter or sheetName leaves its default of 0 or an empty string.
			if (jsonObject.has("totalCommentNumber")) {
				totalCommentNum = jsonObject.get("totalCommentNumber").asInt
			}
			if (jsonObject.has("fullCommentNumber")) {
				globalCommentNumber = jsonObject.get("fullCommentNumber").asInt
			}
			if (jsonObject.has("normalCommentNumber")) {
				inlineCommentNumber = jsonObject.get("normalCommentNumber").asInt
			}
			if (jsonObject.has("sheetName")) {
				titlePrefix = jsonObject.get("sheetName").asString
			}
		} catch (throwable: Throwable) {
			Logger.E("TcntDocCommentParser", "parse", throwable)
		}
		return ParseResult(list, totalCommentNum, globalCommentNumber, inlineCommentNumber, titlePrefix, version, canAddComment)
	}

	/**
	 * 解析评论
	 * @param json 评论json
	 * @param selfOpenId 当前用户的openid
	 * @return 类型为ChatMessage的评论
	 */
	fun parseTempComment(json: JsonObject, selfOpenId: String) = parseComment(json, AccountProvider.getAccount().currentVid.toString(), selfOpenId).apply {
		if (json.has("tempAnchorId")) {
			// 保存临时anchor id
			pendingText = json.get("tempAnchorId").asString
		}
		if (json.has("tempCommentId")) {
			// 保存临时commentId
			draft = json.get("tempCommentId").asString
		}
	}

	/**
	 * 解析评论json
	 * @param json 评论json
	 * @param selfVid 当前用户的vid
	 * @param selfOpenId 当前用户的openid
	 * @return 类型为ChatMessage的评论
	 */
	fun parseComment(json: JsonObject, selfVid: String?, selfOpenId: String): ChatMessage {
		// A null selfVid falls back to the current account's vid.
		val vid = selfVid ?: AccountProvider.getAccount().currentVid.toString()
		return ChatMessage().apply {
			// A failure stops filling at that field and is logged, and the partly filled message
			// is still returned.
			try {
				senderId = json.get("anchorId").asString
				messageId = json.get("commentId").asString
				if (json.has("nativeContent")) {
					body = json.get("nativeContent").asJsonObject
				}
				parseTimes(this, json)
				if (json.has("authorId")) {
					text = json.get("authorId").asString
				}
				if (json.has("authorOpenId")) {
					summary = json.get("authorOpenId").asString
				}
				// name and avatar are required, unlike the optional fields around them.
				plainText = json.get("name").asString
				displayTime = json.get("avatar").asString
				if (json.has("isEditable")) {
					isEnabled = json.get("isEditable").asBoolean
				}
				if (json.has("corpId")) {
					corpId = json.get("corpId").asLong;
				}
				if (json.has("corpName")) {
					searchText = json.get("corpName").asString;
				}
				if (json.has("isCanDelete")) {
					isRecalled = json.get("isCanDelete").asBoolean
				}
				if (json.has("isCanEdit")) {
					isEdited = json.get("isCanEdit").asBoolean
				}
				if (json.has("isCanReply")) {
					isForwarded = json.get("isCanReply").asBoolean
				}
				if (json.has("isCanLike")) {
					isLikeable = json.get("isCanLike").asBoolean
				}
				// 如果解析到的评论为自己发表的, 为其加标记
				if (json.has("authorId")) {
					// The openId check below runs second and wins. If authorId matches the vid but
					// authorOpenId differs from selfOpenId, isDeleted ends up false.
					isDeleted = vid == text
				}
				if (json.has("authorOpenId")) {
					isDeleted = selfOpenId == summary
				}
				for (like in json.get("commentLikes").asJsonArray) {
					val likeJson = like.asJsonObject
					// 是否有人通过openid点赞
					val person = if (likeJson.has("authorOpenId")) {
						ChatMessage.AtPerson("", likeJson.get("name").asString, likeJson.get("authorOpenId").asString)
					} else {
						ChatMessage.AtPerson(likeJson.get("authorId").asString, likeJson.get("name").asString, "")
					}
					atPersons.add(person)
					// 通过vid判断点赞人中是否有自己
					if (person.vid == vid) {
						isReadByAll = true
						continue
					}
					// 通过openid判断点赞人中是否有自己
					if (person.openId != "" && person.openId == selfOpenId) {
						isReadByAll = true
					}
				}
				if (json.has("position")) {
					// 评论定位
					sourceId = json.get("position").asString;
				}
			} catch (t: Throwable) {
				Logger.E("TcntDocCommentParser", "parseComment", t)
			}
		}

	}

	fun parseTimes(comment: ChatMessage, json: JsonObject) {
		if (json.has("publishTime")) {
			// Only the fields that are present overwrite the existing times.
			comment.createTime = json["publishTime"].asLong
		}
		if (json.has("editTime")) {
			comment.updateTime = json["editTime"].asLong
		}
	}

	fun parseUpdateContent(comment: ChatMessage, json: JsonObject) {
		if (json.has("nativeContent")) {
			// The times are refreshed only together with new content. Without nativeContent the
			// comment is left unchanged.
			comment.body = json["nativeContent"].asJsonObject
			parseTimes(comment, json)
		} else {
			Logger.E("TcntDocCommentParser", "parseUpdateContent: lack of params", json)
		}
	}

	fun parseUpdateLike(comment: ChatMessage, json: JsonObject) {
		if (!json.has("isLike") || !json.has("commentLikes")) {
			Logger.E("TcntDocCommentParser", "parseUpdateLike: lack of params", json)
			return
		}
		val isLike = json["isLike"].asBoolean
		val likeArr = json["commentLikes"].asJsonArray
		// The self-like flag comes straight from isLike instead of being worked out from the
		// likers as in parseComment.
		comment.isReadByAll = isLike
		// The liker list is replaced completely, not merged. An empty commentLikes array clears
		// it.
		comment.atPersons.clear()
		for (like in likeArr) {
			val likeJson = like.asJsonObject
			// 是否有人通过openid点赞
			val person = if (likeJson.has("authorOpenId")) {
				ChatMessage.AtPerson("", likeJson.get("name").asString, likeJson.get("authorOpenId").asString)
			} else {
				ChatMessage.AtPerson(likeJson.get("authorId").asString, likeJson.get("name").asString, "")
			}
			comment.atPersons.add(person)
		}
	}

}
