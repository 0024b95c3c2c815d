/*
 * Describes a closed set of tappable screen elements, each carrying a fixed key, a display label
 * and the name of the screen it sits on. Each subclass fixes key and label in its superclass call
 * and takes screen as its own constructor property, mostly with a default naming the usual screen
 * and, for a few, with no default so callers must supply it. A few items derive their key from an
 * argument instead: AdditionalMainMenuSection reuses title as both key and label, while
 * BottomNavigationBar, AppDrawerItem and AppInfoItem map known Japanese titles through a when with
 * an "unknown_tab" or "unknown" fallback. As data classes, their equality, hashCode and copy use
 * only their own constructor parameters, so key and label never take part in comparison on their
 * own. Constructing an item has no side effects and the items share no state.
 */
package app.model

/**
 * Being sealed, every subclass is declared in this file, so a when over NavigationItem can be
 * exhaustive. screen is open so each data class can redeclare it as its own constructor property,
 * and reading screen through a NavigationItem reference returns the subclass value. key and label
 * are final and are set only through the superclass call.
 */
sealed class NavigationItem(val key: String, val label: String, open val screen: String) {

  /**
   * ログイン
   */
  data class Login(override val screen: String = "ログイン") :
      NavigationItem(key = "login", label = "ログイン", screen = screen)

  /**
   * Carries no field beyond screen, so two instances are equal exactly when their screens match.
   * Its default screen is the code-sending screen, not the code-entry screen used by the next two
   * items.
   */
  data class SmsRequest(override val screen: String = "SMS認証コード送信") :
      NavigationItem(key = "login", label = "SMSで認証コードを受け取る", screen = screen)

  /**
   * SmsResend and SmsLogin share the same default screen and differ only in key and label. Because
   * data class equality also checks the class, a SmsResend never equals a SmsLogin even when both
   * hold the same screen string.
   */
  data class SmsResend(override val screen: String = "SMS認証コード入力") :
      NavigationItem(key = "sms_resend", label = "SMSで認証コードを再送信する", screen = screen)

  /**
   * Same shape as SmsResend. Overriding screen changes only where the item is reported as shown;
   * key "sms_login" and its label stay fixed.
   */
  data class SmsLogin(override val screen: String = "SMS認証コード入力") :
      NavigationItem(key = "sms_login", label = "認証コードでログイン", screen = screen)

  /**
   * Unlike its neighbours, screen has no default here, so every call site must pass the screen the
   * link is shown on. The label's text is fixed regardless of that screen.
   */
  data class ForgetID(override val screen: String) :
      NavigationItem(key = "forget_id", label = "@nifty IDを忘れた方", screen = screen)

  /**
   * Defaults to the login screen; passing another screen changes only the screen property, never
   * key or label. For example, ForgetPassword() and ForgetPassword("ログイン") are equal, while
   * ForgetPassword("ホーム") is not.
   */
  data class ForgetPassword(override val screen: String = "ログイン") :
      NavigationItem(key = "forget_password", label = "パスワードを忘れた方", screen = screen)

  /**
   * 特集枠
   */
  data class FeatureSection(override val screen: String = "ホーム", val title: String) :
      NavigationItem(key = "feature", label = "特集枠", screen = screen)

  /**
   * 追加メインメニュー枠
   */
  data class AdditionalMainMenuSection(override val screen: String = "ホーム", val title: String) :
      NavigationItem(key = title, label = title, screen = screen)

  /**
   * 緊急枠
   */
  data class EmergencySection(override val screen: String = "ホーム", val title: String) :
      NavigationItem(key = "emergency", label = "緊急枠", screen = screen)

  /**
   * お知らせ
   */
  data class Announcement(override val screen: String) :
      NavigationItem(key = "announcement", label = "お知らせ", screen = screen)

  /**
   * 利用料金セクション
   */
  data class BillingSection(override val screen: String = "ホーム") :
      NavigationItem(key = "billing", label = "利用料金", screen = screen)

  /**
   * 直近の利用料金
   */
  data class BillingOneMonthAgo(override val screen: String = "利用料金") :
      NavigationItem(key = "billing_one_month_ago", label = "先月の利用料金", screen = screen)

  /**
   * The four billing-history entries all default to the 利用料金 screen and differ only by class, key
   * and label. This one's label spells out the period, two months back, in full-width parentheses.
   */
  data class BillingTwoMonthsAgo(override val screen: String = "利用料金") :
      NavigationItem(key = "billing_two_months_ago", label = "過去の利用料金（2か月前）", screen = screen)

  /**
   * Same pattern as the two-month entry, with key and label naming three months back. With no
   * other field, all default instances of this class are equal to one another.
   */
  data class BillingThreeMonthsAgo(override val screen: String = "利用料金") :
      NavigationItem(key = "billing_three_months_ago", label = "過去の利用料金（3か月前）", screen = screen)

  /**
   * Its key names the over-three-months period, while its label is only the generic "see more"
   * text, so only the key and the class tell this entry apart from other "see more" links.
   */
  data class BillingOverThreeMonthsAgo(override val screen: String = "利用料金") :
      NavigationItem(key = "billing_over_three_months_ago", label = "もっと見る", screen = screen)

  /**
   * 詳しくはこちら
   */
  data class BillingNotExistsDetails(override val screen: String = "利用料金") :
      NavigationItem(key = "billing_not_exists_details", label = "詳しくはこちら", screen = screen)

  /**
   * キャンペーンなどの割引
   */
  data class BillingDiscount(override val screen: String = "利用料金") :
      NavigationItem(key = "billing_discount", label = "キャンペーンなどの割引", screen = screen)

  /**
   * NifMo残量枠
   */
  data class LorvemexSection(override val screen: String = "ホーム") :
      NavigationItem(key = "lorvemex", label = "NifMo残量", screen = screen)

  /**
   * データおかわり
   */
  data class LorveMexAdditionButton(override val screen: String = "LorveMex") :
      NavigationItem(key = "lorvemex_addition", label = "データおかわり", screen = screen)

  /**
   * 詳細を見る
   */
  data class LorveMexDetailButton(override val screen: String = "LorveMex") :
      NavigationItem(key = "lorvemex_detail", label = "詳細を見る", screen = screen)

  /**
   * ハンバーガーメニュー
   */
  data class HamburgerMenu(override val screen: String) :
      NavigationItem(key = "hamburger_menu", label = "ハンバーガーメニュー", screen = screen)

  /**
   * ルータレンタル
   */
  data class RouterRental(override val screen: String = "ホーム") :
      NavigationItem(key = "router_rental", label = "ルータレンタル", screen = screen)

  /**
   * ポイント枠
   */
  data class PointSection(override val screen: String = "ホーム") :
      NavigationItem(key = "point", label = "ポイント", screen = screen)

  /**
   * 利用開始
   */
  data class PointEnable(override val screen: String) :
      NavigationItem(key = "point_enable", label = "利用開始する", screen = screen)

  /**
   * 開通に関する連絡事項
   */
  data class OpenStatusIndividualMessage(
      override val screen: String = "ホーム",
      val title: String,
      val url: String
  ) : NavigationItem(key = "open_status_individual_message", label = "開通に関する連絡事項", screen = screen)

  /**
   * お知らせ
   */
  data class AnnouncementItem(override val screen: String, val title: String) :
      NavigationItem(key = "announcement_item", label = "お知らせ", screen = screen)

  /**
   * 安心メールパック
   */
  data class MailSafePackBanner(override val screen: String = "ホーム") :
      NavigationItem(key = "mail_safe_pack", label = "安心メールパック", screen = screen)

  /**
   * 開通フォローマイページ
   */
  data class OpenFollow(override val screen: String = "ホーム") :
      NavigationItem(key = "open_follow", label = "開通フォローマイページ", screen = screen)

  /**
   * ニフくじバナー
   */
  data class NifkujiBanner(override val screen: String = "ホーム", val isOnboarding: Boolean) :
      NavigationItem(key = "nifkuji", label = "ニフくじ", screen = screen)

  /**
   * マイページ
   */
  data class MyPageButton(override val screen: String = "ホーム") :
      NavigationItem(key = "mypage", label = "マイページ", screen = screen)

  /**
   * ニュース
   */
  data class NewsButton(override val screen: String = "ホーム") :
      NavigationItem(key = "news", label = "ニュース", screen = screen)

  /**
   * お知らせ
   */
  data class AnnouncementButton(override val screen: String = "ホーム") :
      NavigationItem(key = "announcement", label = "お知らせ", screen = screen)

  /**
   * メール
   */
  data class MailButton(override val screen: String = "ホーム") :
      NavigationItem(key = "mail", label = "メール", screen = screen)

  /**
   * ボトムナビゲーションバー
   */
  data class BottomNavigationBar(override val screen: String, val tabName: String) :
      NavigationItem(
          key = when (tabName) {
            "ホーム" -> "home_tab"
            "サポート" -> "support_tab"
            "ポイント" -> "point_tab"
            "利用料金" -> "billing_tab"
            else -> "unknown_tab"
          }, label = tabName + "タブ", screen = screen
      ) {

    // The data class default would print tabName under its own name. This prints it as "label", but
    // the value is the raw tab name, not the stored label with "タブ" appended. For example, tabName
    // "ホーム" prints label=ホーム while label holds "ホームタブ". Key and label never appear here.
    override fun toString(): String = "BottomNavigationBar(screen=$screen, label=$tabName)"
  }

  /**
   * アプリメニューアイテム
   */
  data class AppDrawerItem(override val screen: String = "メニュー", val title: String) : NavigationItem(
      key = when (title) {
        "アプリのご要望、不具合の報告" -> "app_feedback"
        "サービス一覧" -> "nifty_services"
        "Wi-Fiルーターレンタル" -> "router_rental"
        "Q&A（よくあるご質問）" -> "qa"
        "契約内容の確認" -> "mypage"
        "採用情報" -> "nifty_recruit"
        "ログアウト" -> "logout"
        "アプリ情報" -> "app_information"
        "アプリの使い方" -> "app_guide"
        "NifMo登録情報確認・変更" -> "lorvemex_information"
        else -> "unknown"
      }, label = title, screen = screen
  )

  /**
   * アプリ情報アイテム
   */
  data class AppInfoItem(override val screen: String = "アプリ情報", val title: String) : NavigationItem(
      key = when (title) {
        "運営会社" -> "company"
        "ライセンス情報" -> "license"
        "プライバシーポリシー" -> "app_privacy_policy"
        "個人情報保護ポリシー" -> "company_privacy_policy"
        else -> "unknown"
      }, label = title, screen = screen
  )

  /**
   * チュートリアルスキップ
   */
  data class TutorialSkip(override val screen: String = "チュートリアル", val page: String) :
      NavigationItem(key = "tutorial_skip", label = "チュートリアルをスキップ", screen = screen)

  /**
   * チュートリアル次へ
   */
  data class TutorialNext(override val screen: String = "チュートリアル", val page: String) :
      NavigationItem(key = "tutorial_next", label = "次へ", screen = screen)

  /**
   * アプリをはじめる
   */
  data class TutorialComplete(override val screen: String = "チュートリアル") :
      NavigationItem(key = "tutorial_complete", label = "アプリをはじめる", screen = screen)

}
