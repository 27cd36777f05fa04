package unnamed

// Switch mapping for the styles of RuleHeaderBlock.Options.Style
object SpamRuleStyleMap
