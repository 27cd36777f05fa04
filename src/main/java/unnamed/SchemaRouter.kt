/*
 * Routes wxwork jump schemas to a handler object chosen by substring matches on the action text.
 * handleJump is the entry point: it first filters on the schema prefix and on the mail-tab target,
 * then builds the handler with createSchema. It then calls parseParams before doAction, passing
 * vid and sid through.
 */
package unnamed

import android.content.Context

import com.tencent.qqmail.schema.SchemaBase

object SchemaRouter {

    private val ACTION_KEY: String = "action"
    private val USE_WECOM_ACTION: String = "action=usewecom"
    private val ADD_ACCOUNT_ACTION: String = "action=addAccount"
    private val AUTHORIZED_QQ_MAIL_ACTION: String = "action=authorized_to_qq_mail"
    private val OPEN_MINIPROGRAM_ACTION: String = "action=open_miniprogram"

    // Picks the handler by the action in the schema; anything else opens the mail tab
    fun createSchema(context: Context, schema: String,webViewWrapper: WebViewWrapper?): SchemaBase {
        // Checks run in this order and the first match wins, so a schema containing both
        // "action=usewecom" and "action=addAccount" yields WeComSwitchSchema; contains() also
        // matches longer action values that share these prefixes.
        if (schema.contains(USE_WECOM_ACTION)) {
            return WeComSwitchSchema(context, schema)
        }
        if (schema.contains(ADD_ACCOUNT_ACTION)) {
            return SchemaAddAccount(context, schema)
        }
        if (schema.contains(AUTHORIZED_QQ_MAIL_ACTION)) {
            return AuthLoginHolder(context, schema)
        }
        if (schema.contains(OPEN_MINIPROGRAM_ACTION)) {
            return MiniProgramSchema(context, schema, webViewWrapper)
        }
        // Any schema with no recognised action, including one with no action at all, falls back to
        // SchemaMailTab.
        return SchemaMailTab(context, schema)
    }

    fun getActionKey(): String {
        return ACTION_KEY
    }

    fun handleJump(context: Context, schema: String, vid: Int = 0, sid: Int =0, webViewWrapper: WebViewWrapper?): Boolean {
        // Non-jump schemas and jump schemas without target=mail_tab both return false without
        // building a handler.
        if (!schema.startsWith("wxwork://jump")) {
            return false
        }
        if (schema.contains("target=mail_tab")) {
            val schemaBase = createSchema(context, schema,webViewWrapper)
            // The parameters are parsed before doAction, which then runs on the parsed values.
            schemaBase.parseParams()
            return schemaBase.doAction(vid, sid)
        }
        return false
    }
}
