/*
 * Resolves three data binding lookups: one from a layout tag string to a layout resource id, one
 * from a layout id and an inflated View to a binding object, and one from an integer id to a name.
 * A caller holding a tag first turns it into a resource id with getLayoutId. It then passes that
 * id and the root View to getDataBinder, which calls the static bind(view, binding) of the class
 * paired with that layout and returns the result as a ViewDataBinding. An unknown or null tag
 * becomes 0, and 0 then gives null from getDataBinder, so a failed lookup surfaces as null rather
 * than as an exception. convertBrIdToString indexes the array held in the nested InnerBrLookup
 * class, and no method keeps instance state, so the calls can be made in any order.
 */
package android.databinding;

import android.view.View;

import com.rd.cfx.R;

import unnamed.AccountWaveBinder;
import unnamed.AccountWithdrawActBinder;
import unnamed.AccountWithdrawRecordItemBinder;
import unnamed.AccountYgbActBinder;
import unnamed.AgreementItemBinder;
import unnamed.AppbarBinder;
import unnamed.AppbarLayoutBinder;
import unnamed.AutoLogItemBinder;
import unnamed.CommonRdWebViewBinder;
import unnamed.CommonRecyclerItemBinder;
import unnamed.CommonRecyclerViewBinder;
import unnamed.CommonViewPagerBinder;
import unnamed.DialogPwdBinder;
import unnamed.GridAccountItemBinder;
import unnamed.HomeFragBinder;
import unnamed.HomeInvestOneBinder;
import unnamed.HomeInvestTwoBinder;
import unnamed.LockActBinder;
import unnamed.LockModifyActBinder;
import unnamed.LockStepActBinder;
import unnamed.MainTabActBinder;
import unnamed.MoreFeedbackActBinder;
import unnamed.MoreFragBinder;
import unnamed.MoreInvitationActBinder;
import unnamed.MoreInvitationRecordItemBinder;
import unnamed.MoreInvitationRecyclerViewBinder;
import unnamed.MoreMessageActBinder;
import unnamed.MoreMessageItem2Binder;
import unnamed.MoreMessageItemBinder;
import unnamed.PageLoadingLayoutBinder;
import unnamed.ProductAgreementListFragBinder;
import unnamed.ProductAuthenListItemBinder;
import unnamed.BondDetailBinding;
import unnamed.BondTenderBinding;
import unnamed.ProductBorrowerDescripFragBinder;
import unnamed.ProductBorrowerDetailActBinder;
import unnamed.ProductBorrowerInfoCheckingBinder;
import unnamed.ProductBorrowerInfoListItemBinder;
import unnamed.ProductChoiceCouponBinder;
import unnamed.ProductChoiceExpBinder;
import unnamed.ChoiceUpBinding;
import unnamed.ProductCreditorListItemBinder;
import unnamed.FinancingDetailBinding;
import unnamed.ProductFinancingListItemBinder;
import unnamed.ProductFlowDetailActBinder;
import unnamed.ProductFlowInvestRecordListItemBinder;
import unnamed.ProductFlowListItemBinder;
import unnamed.FlowInvestmentBinding;
import unnamed.ProductInvestRecordListItemBinder;
import unnamed.InvestmentActBinding;
import unnamed.ProductModfiyPwdActBinder;
import unnamed.PdfBinding;
import unnamed.ProductReturnPlanListItemBinder;
import unnamed.TransferDetailActBinder;
import unnamed.UserFindPwdFirstActBinder;
import unnamed.UserLoginActBinder;
import unnamed.UserRegisterFirstActBinder;
import unnamed.UserRegisterSecondActBinder;
import unnamed.WebViewActBinder;
import unnamed.WebViewProductListActBinder;
import unnamed.AccountAddBankActBinder;
import unnamed.AccountAutoDetailActBinder;
import unnamed.AccountAutoInvestActBinder;
import unnamed.AccountAutoSetupActBinder;
import unnamed.AccountBankCardBindActBinder;
import unnamed.AccountBankCardListItemBinder;
import unnamed.AccountBottomBinding;
import unnamed.AccountCanTransferListItemBinding;
import unnamed.AccountCashRecordItemBinding;
import unnamed.AccountDoTransferActBinder;
import unnamed.AccountEmailBindBinder;
import unnamed.AccountFlowRecordItemBinder;
import unnamed.AccountHeadBinder;
import unnamed.AccountInvestmentReceivedItem1Binder;
import unnamed.AccountInvestmentReceivedItem2Binder;
import unnamed.AccountInvestmentReceivedItem3Binder;
import unnamed.AccountInvestmentRecordItemBinder;
import unnamed.AccountLoanContentBinder;
import unnamed.AccountLoanContentItemBinder;
import unnamed.AccountLoanDetailActBinder;
import unnamed.AccountLoanHeadBinder;
import unnamed.AccountLoanManageActBinder;
import unnamed.AccountModfiyPayPwdActBinder;
import unnamed.AccountModfiyPwdActBinder;
import unnamed.AccountMyAccountActBinder;
import unnamed.AccountMyAssetsActBinder;
import unnamed.AccountMyAssetsListChildBinder;
import unnamed.AccountMyAssetsListGroupBinder;
import unnamed.AccountMyAssetsListHeaderBinder;
import unnamed.AccountMyCouponItemBinder;
import unnamed.AccountMyExperienceItemBinder;
import unnamed.AccountMyUprateItemBinder;
import unnamed.AccountPaymentAccountActBinder;
import unnamed.AccountPendingPaymentItemBinder;
import unnamed.AccountPersonInfoBinding;
import unnamed.AccountPwdManageBinding;
import unnamed.RechargeActBinding;
import unnamed.RechargeLimitItemBinding;
import unnamed.RechargeLimitTitleBinding;
import unnamed.RechargeRecordItemBinding;
import unnamed.AccountResetPayPwdActBinder;
import unnamed.AccountScoreLogActBinder;
import unnamed.AccountScoreLogItemBinder;
import unnamed.AccountSetPayPwdActBinder;
import unnamed.AccountTransferRecyclerViewItemBinder;
import unnamed.AccountTransferedListItemBinder;
import unnamed.AccountTransferingListItemBinder;
import unnamed.AccountUpPwdPayActBinder;

/**
 * Lookups for data binding: a binding by layout resource id, a layout resource id by layout tag,
 * and a name by its index in the nested array.
 */
class DataBinderMapper {
    /**
     * No method in this class reads this constant. Because it is static final and set from a
     * literal, Java copies the value 14 into any class that reads it at compile time, so a new
     * value reaches such a reader only when that reader is recompiled.
     */
    final static int TARGET_MIN_SDK = 14;

    /**
     * Because the array sits in its own nested class, it is built only when convertBrIdToString(int) first
     * reads it, not when this class is initialised.
     */
    private static class InnerBrLookup {
        /**
         * The position of each name is its id: convertBrIdToString(int) returns the element at that index,
         * so id 1 is "accountVM" and id 38 is "vm". Inserting or removing a name shifts the id of
         * every name after it. The list is in ascending character order. That is why
         * "borrowerDetail" comes before "borrower_info" and "viewModel" before "viewmodel":
         * upper-case letters sort before '_' and before lower-case letters.
         */
        static String[] sKeys = {
                "_all",
                "accountVM",
                "ackAppkey",
                "ackToken",
                "authentication_info",
                "borrowerDetail",
                "borrower_info",
                "bottomVM",
                "code",
                "config",
                "error",
                "estimatedEarnings",
                "hidden",
                "image",
                "info",
                "inviter",
                "isCheck",
                "isPrincipal",
                "isShow",
                "item",
                "listener",
                "loading",
                "lockVM",
                "manager",
                "mo",
                "model",
                "nickname",
                "phone",
                "prompt",
                "pwd",
                "select",
                "state",
                "title",
                "transferMo",
                "transferVm",
                "username",
                "viewModel",
                "viewmodel",
                "vm",
        };
    }

    /**
     * Takes no arguments and sets nothing. The class has no instance fields, so every instance
     * answers every lookup the same way, and one instance can be shared by all callers.
     */
    public DataBinderMapper() {}

    /**
     * Returns the binding for a view of the layout with the given resource id, or null when the id
     * matches none of the cases below, 0 included. Every layout listed here is also listed in the
     * tag switch of getLayoutId(String). A layout added to only one of the two switches gets null from this
     * method or 0 from that one.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent binding, View view, int layoutId) {
        // There is no default branch, so ret stays null for an unmatched id, and that null is what
        // the caller receives.
        ViewDataBinding ret = null;
        // Case labels must be compile-time constants, so this switch depends on the R.layout
        // fields being final. A layout id can appear only once.
        switch (layoutId) {
            // The cases are listed in ascending order of layout name, which only helps a reader
            // find a layout, since the result depends on the id alone. If two R.layout constants
            // had the same value, this switch would fail to compile, so each id selects exactly
            // one binding class.
            case R.layout.account_add_bank_act:
                // For example, a layoutId equal to R.layout.account_add_bank_act runs this line.
                // ret becomes whatever AccountAddBankActBinder.bind(view, binding) returns, and
                // the break below sends control straight to the return.
                ret = AccountAddBankActBinder.bind(view, binding);
                // Every case ends in break. Without this one, control would fall into the next
                // case, and ret would be replaced by AccountAutoDetailActBinder.bind on the same
                // view, so the caller would get the wrong binding class.
                break;
            case R.layout.account_auto_detail_act:
                ret = AccountAutoDetailActBinder.bind(view, binding);
                break;
            case R.layout.account_auto_invest_act:
                ret = AccountAutoInvestActBinder.bind(view, binding);
                break;
            case R.layout.account_auto_setup_act:
                ret = AccountAutoSetupActBinder.bind(view, binding);
                break;
            case R.layout.account_bank_card_bind_act:
                ret = AccountBankCardBindActBinder.bind(view, binding);
                break;
            case R.layout.account_bank_card_list_item:
                ret = AccountBankCardListItemBinder.bind(view, binding);
                break;
            case R.layout.account_bottom:
                // Binding classes here end in either Binder or Binding. Both are used the same
                // way, through a static bind(view, binding) whose result is stored in the
                // ViewDataBinding variable, so the suffix has no effect on how this method
                // behaves.
                ret = AccountBottomBinding.bind(view, binding);
                break;
            case R.layout.account_can_transfer_list_item:
                ret = AccountCanTransferListItemBinding.bind(view, binding);
                break;
            case R.layout.account_cash_record_item:
                ret = AccountCashRecordItemBinding.bind(view, binding);
                break;
            case R.layout.account_do_transfer_act:
                ret = AccountDoTransferActBinder.bind(view, binding);
                break;
            case R.layout.account_email_bind:
                ret = AccountEmailBindBinder.bind(view, binding);
                break;
            case R.layout.account_flow_record_item:
                ret = AccountFlowRecordItemBinder.bind(view, binding);
                break;
            case R.layout.account_head:
                ret = AccountHeadBinder.bind(view, binding);
                break;
            // The three received-item layouts differ only by their digit, and each digit is paired
            // with the class that carries the same digit. This switch is the only place the
            // pairing is written, so swapping two of these lines would hand a view to the bind
            // method of a sibling layout without any error.
            case R.layout.account_investment_received_item1:
                ret = AccountInvestmentReceivedItem1Binder.bind(view, binding);
                break;
            case R.layout.account_investment_received_item2:
                ret = AccountInvestmentReceivedItem2Binder.bind(view, binding);
                break;
            case R.layout.account_investment_received_item3:
                ret = AccountInvestmentReceivedItem3Binder.bind(view, binding);
                break;
            case R.layout.account_investment_record_item:
                ret = AccountInvestmentRecordItemBinder.bind(view, binding);
                break;
            case R.layout.account_loan_content:
                ret = AccountLoanContentBinder.bind(view, binding);
                break;
            // account_loan_content and account_loan_content_item are separate layouts with
            // separate ids. Matching compares whole int values, so one name being a prefix of the
            // other has no effect here.
            case R.layout.account_loan_content_item:
                ret = AccountLoanContentItemBinder.bind(view, binding);
                break;
            case R.layout.account_loan_detail_act:
                ret = AccountLoanDetailActBinder.bind(view, binding);
                break;
            case R.layout.account_loan_head:
                ret = AccountLoanHeadBinder.bind(view, binding);
                break;
            case R.layout.account_loan_manage_act:
                ret = AccountLoanManageActBinder.bind(view, binding);
                break;
            case R.layout.account_modfiypaypwd_act:
                ret = AccountModfiyPayPwdActBinder.bind(view, binding);
                break;
            case R.layout.account_modfiypwd_act:
                ret = AccountModfiyPwdActBinder.bind(view, binding);
                break;
            case R.layout.account_my_account_act:
                ret = AccountMyAccountActBinder.bind(view, binding);
                break;
            case R.layout.account_my_assets_act:
                ret = AccountMyAssetsActBinder.bind(view, binding);
                break;
            case R.layout.account_my_assets_list_child:
                ret = AccountMyAssetsListChildBinder.bind(view, binding);
                break;
            case R.layout.account_my_assets_list_group:
                ret = AccountMyAssetsListGroupBinder.bind(view, binding);
                break;
            case R.layout.account_my_assets_list_header:
                ret = AccountMyAssetsListHeaderBinder.bind(view, binding);
                break;
            case R.layout.account_my_coupon_item:
                ret = AccountMyCouponItemBinder.bind(view, binding);
                break;
            case R.layout.account_my_experience_item:
                ret = AccountMyExperienceItemBinder.bind(view, binding);
                break;
            case R.layout.account_my_uprate_item:
                ret = AccountMyUprateItemBinder.bind(view, binding);
                break;
            case R.layout.account_payment_account_act:
                ret = AccountPaymentAccountActBinder.bind(view, binding);
                break;
            case R.layout.account_pending_payment_item:
                ret = AccountPendingPaymentItemBinder.bind(view, binding);
                break;
            case R.layout.account_person_info_act:
                // The layout name ends in _act but the class name does not. The link between them
                // exists only on this case: renaming the class means editing this line, and
                // renaming the layout means editing this case and its tag case in getLayoutId.
                ret = AccountPersonInfoBinding.bind(view, binding);
                break;
            case R.layout.account_pwd_manage_act:
                ret = AccountPwdManageBinding.bind(view, binding);
                break;
            case R.layout.account_recharge_act:
                // Here the class name also drops the account_ prefix of the layout name.
                // R.layout.account_recharge_act is bound by RechargeActBinding, and the three
                // recharge layouts after it follow the same pattern.
                ret = RechargeActBinding.bind(view, binding);
                break;
            case R.layout.account_recharge_limit_item:
                ret = RechargeLimitItemBinding.bind(view, binding);
                break;
            case R.layout.account_recharge_limit_title:
                ret = RechargeLimitTitleBinding.bind(view, binding);
                break;
            case R.layout.account_recharge_record_item:
                ret = RechargeRecordItemBinding.bind(view, binding);
                break;
            case R.layout.account_resetpaypwd_act:
                ret = AccountResetPayPwdActBinder.bind(view, binding);
                break;
            case R.layout.account_score_log_act:
                ret = AccountScoreLogActBinder.bind(view, binding);
                break;
            case R.layout.account_score_log_item:
                ret = AccountScoreLogItemBinder.bind(view, binding);
                break;
            case R.layout.account_setpaypwd_act:
                ret = AccountSetPayPwdActBinder.bind(view, binding);
                break;
            case R.layout.account_transfer_recycler_view_item:
                ret = AccountTransferRecyclerViewItemBinder.bind(view, binding);
                break;
            case R.layout.account_transfered_list_item:
                ret = AccountTransferedListItemBinder.bind(view, binding);
                break;
            case R.layout.account_transfering_list_item:
                ret = AccountTransferingListItemBinder.bind(view, binding);
                break;
            case R.layout.account_up_pwd_pay_act:
                ret = AccountUpPwdPayActBinder.bind(view, binding);
                break;
            case R.layout.account_wave:
                ret = AccountWaveBinder.bind(view, binding);
                break;
            case R.layout.account_withdraw_act:
                ret = AccountWithdrawActBinder.bind(view, binding);
                break;
            case R.layout.account_withdraw_record_item:
                ret = AccountWithdrawRecordItemBinder.bind(view, binding);
                break;
            case R.layout.account_ygb_act:
                ret = AccountYgbActBinder.bind(view, binding);
                break;
            case R.layout.agreement_item:
                ret = AgreementItemBinder.bind(view, binding);
                break;
            case R.layout.appbar:
                ret = AppbarBinder.bind(view, binding);
                break;
            case R.layout.appbar_layout:
                ret = AppbarLayoutBinder.bind(view, binding);
                break;
            case R.layout.auto_log_item:
                ret = AutoLogItemBinder.bind(view, binding);
                break;
            case R.layout.common_rdwebview:
                ret = CommonRdWebViewBinder.bind(view, binding);
                break;
            case R.layout.common_recycler_item:
                ret = CommonRecyclerItemBinder.bind(view, binding);
                break;
            case R.layout.common_recycler_view:
                ret = CommonRecyclerViewBinder.bind(view, binding);
                break;
            case R.layout.common_view_pager:
                ret = CommonViewPagerBinder.bind(view, binding);
                break;
            case R.layout.dialog_pwd:
                ret = DialogPwdBinder.bind(view, binding);
                break;
            case R.layout.grid_account_item:
                ret = GridAccountItemBinder.bind(view, binding);
                break;
            case R.layout.home_frag:
                ret = HomeFragBinder.bind(view, binding);
                break;
            case R.layout.home_invest_one:
                ret = HomeInvestOneBinder.bind(view, binding);
                break;
            case R.layout.home_invest_two:
                ret = HomeInvestTwoBinder.bind(view, binding);
                break;
            // Nothing here checks that the view really came from the layout named by layoutId. A
            // view inflated from lock_step_act but passed with R.layout.lock_act's id would be
            // handed to LockActBinder.bind, so callers must pass the id of the layout they
            // actually inflated.
            case R.layout.lock_act:
                ret = LockActBinder.bind(view, binding);
                break;
            case R.layout.lock_modify_act:
                ret = LockModifyActBinder.bind(view, binding);
                break;
            case R.layout.lock_step_act:
                ret = LockStepActBinder.bind(view, binding);
                break;
            case R.layout.main_tab_act:
                ret = MainTabActBinder.bind(view, binding);
                break;
            case R.layout.more_feedback_act:
                ret = MoreFeedbackActBinder.bind(view, binding);
                break;
            case R.layout.more_frag:
                ret = MoreFragBinder.bind(view, binding);
                break;
            case R.layout.more_invitation_act:
                ret = MoreInvitationActBinder.bind(view, binding);
                break;
            case R.layout.more_invitation_record_item:
                ret = MoreInvitationRecordItemBinder.bind(view, binding);
                break;
            case R.layout.more_invitation_recycler_view:
                ret = MoreInvitationRecyclerViewBinder.bind(view, binding);
                break;
            case R.layout.more_message_act:
                ret = MoreMessageActBinder.bind(view, binding);
                break;
            case R.layout.more_message_item:
                ret = MoreMessageItemBinder.bind(view, binding);
                break;
            case R.layout.more_message_item2:
                ret = MoreMessageItem2Binder.bind(view, binding);
                break;
            case R.layout.page_loading_layout:
                ret = PageLoadingLayoutBinder.bind(view, binding);
                break;
            case R.layout.product_agreement_list_frag:
                ret = ProductAgreementListFragBinder.bind(view, binding);
                break;
            case R.layout.product_authen_list_item:
                ret = ProductAuthenListItemBinder.bind(view, binding);
                break;
            // The case label names product_bond_detail_act while the class is BondDetailBinding.
            // As with the other renamed pairs below, such as product_pdf_act with PdfBinding, the
            // mapping is fixed only by this line.
            case R.layout.product_bond_detail_act:
                ret = BondDetailBinding.bind(view, binding);
                break;
            case R.layout.product_bondtender_act:
                ret = BondTenderBinding.bind(view, binding);
                break;
            case R.layout.product_borrower_descrip_frag:
                ret = ProductBorrowerDescripFragBinder.bind(view, binding);
                break;
            case R.layout.product_borrower_detail_act:
                ret = ProductBorrowerDetailActBinder.bind(view, binding);
                break;
            case R.layout.product_borrower_info_checking:
                ret = ProductBorrowerInfoCheckingBinder.bind(view, binding);
                break;
            case R.layout.product_borrower_info_list_item:
                ret = ProductBorrowerInfoListItemBinder.bind(view, binding);
                break;
            case R.layout.product_choice_coupon:
                ret = ProductChoiceCouponBinder.bind(view, binding);
                break;
            case R.layout.product_choice_exp:
                ret = ProductChoiceExpBinder.bind(view, binding);
                break;
            case R.layout.product_choice_up:
                ret = ChoiceUpBinding.bind(view, binding);
                break;
            case R.layout.product_creditor_list_item:
                ret = ProductCreditorListItemBinder.bind(view, binding);
                break;
            case R.layout.product_financing_detail_act:
                ret = FinancingDetailBinding.bind(view, binding);
                break;
            case R.layout.product_financing_list_item:
                ret = ProductFinancingListItemBinder.bind(view, binding);
                break;
            case R.layout.product_flow_detail_act:
                ret = ProductFlowDetailActBinder.bind(view, binding);
                break;
            case R.layout.product_flow_invest_record_list_item:
                ret = ProductFlowInvestRecordListItemBinder.bind(view, binding);
                break;
            case R.layout.product_flow_list_item:
                ret = ProductFlowListItemBinder.bind(view, binding);
                break;
            case R.layout.product_flowinvestment_act:
                ret = FlowInvestmentBinding.bind(view, binding);
                break;
            case R.layout.product_invest_record_list_item:
                ret = ProductInvestRecordListItemBinder.bind(view, binding);
                break;
            case R.layout.product_investment_act:
                ret = InvestmentActBinding.bind(view, binding);
                break;
            case R.layout.product_modfiypwd_act:
                ret = ProductModfiyPwdActBinder.bind(view, binding);
                break;
            case R.layout.product_pdf_act:
                ret = PdfBinding.bind(view, binding);
                break;
            case R.layout.product_return_plan_list_item:
                ret = ProductReturnPlanListItemBinder.bind(view, binding);
                break;
            case R.layout.transfer_detail_act:
                ret = TransferDetailActBinder.bind(view, binding);
                break;
            case R.layout.user_findpwd_first_act:
                ret = UserFindPwdFirstActBinder.bind(view, binding);
                break;
            case R.layout.user_login_act:
                ret = UserLoginActBinder.bind(view, binding);
                break;
            case R.layout.user_register_first_act:
                ret = UserRegisterFirstActBinder.bind(view, binding);
                break;
            case R.layout.user_register_second_act:
                ret = UserRegisterSecondActBinder.bind(view, binding);
                break;
            // webview_act and webview_productlist_act go to two different classes. The id, not the
            // type of the view, decides which bind method runs.
            case R.layout.webview_act:
                ret = WebViewActBinder.bind(view, binding);
                break;
            case R.layout.webview_productlist_act:
                ret = WebViewProductListActBinder.bind(view, binding);
                // The break is still needed on the last case, so that a case added after it later
                // does not receive fall-through from this one.
                break;
        }
        // ret is null only when no case matched or when the matched bind call itself returned
        // null. This method adds no check of its own and passes either result on to the caller.
        return ret;
    }

    /**
     * Returns null for every input. Passing a bare null as the second argument of a three-argument
     * call to getDataBinder(...) does not compile: both this overload and the View one apply, and neither is
     * more specific. Cast the null to View or View[] to choose one.
     */
    ViewDataBinding getDataBinder(DataBindingComponent binding, View[] views, int layoutId) {
        // The arguments are ignored. A caller of this overload gets null even for an id that the
        // View overload maps, such as R.layout.home_frag, so it must handle null.
        return null;
    }

    // Maps a layout tag to its layout resource id; 0 when the tag is unknown.
    int getLayoutId(String tag) {
        // Switching on a null String throws NullPointerException, so a null tag must be turned
        // into 0 before the switch is reached.
        if (tag == null) {
            // A null tag and an unmatched tag both give 0, so a caller cannot tell them apart from
            // the result alone.
            return 0;
        }
        // The whole tag must match exactly and case-sensitively, including the "layout/" prefix
        // and the "_0" suffix. For example, "layout/home_frag_0" gives R.layout.home_frag, while
        // "layout/home_frag" or "layout/home_frag_1" falls through to 0. The order of the cases
        // does not affect the result.
        switch (tag) {
            // Each case returns directly, so no break is needed and fall-through cannot occur.
            // String cases compare with equals, so a tag built at runtime matches whenever its
            // characters equal the literal.
            case "layout/product_authen_list_item_0":
                return R.layout.product_authen_list_item;
            case "layout/page_loading_layout_0":
                return R.layout.page_loading_layout;
            // This tag and getDataBinder form the full path for one layout.
            // "layout/account_add_bank_act_0" gives R.layout.account_add_bank_act, and passing
            // that id with the view to getDataBinder returns the result of
            // AccountAddBankActBinder.bind.
            case "layout/account_add_bank_act_0":
                return R.layout.account_add_bank_act;
            case "layout/dialog_pwd_0":
                return R.layout.dialog_pwd;
            case "layout/product_borrower_detail_act_0":
                return R.layout.product_borrower_detail_act;
            case "layout/user_login_act_0":
                return R.layout.user_login_act;
            case "layout/account_transfering_list_item_0":
                return R.layout.account_transfering_list_item;
            case "layout/account_loan_manage_act_0":
                return R.layout.account_loan_manage_act;
            case "layout/account_pwd_manage_act_0":
                return R.layout.account_pwd_manage_act;
            case "layout/account_person_info_act_0":
                return R.layout.account_person_info_act;
            case "layout/home_invest_one_0":
                return R.layout.home_invest_one;
            case "layout/account_email_bind_0":
                return R.layout.account_email_bind;
            case "layout/home_invest_two_0":
                return R.layout.home_invest_two;
            case "layout/account_transfer_recycler_view_item_0":
                return R.layout.account_transfer_recycler_view_item;
            case "layout/account_loan_content_0":
                return R.layout.account_loan_content;
            case "layout/account_loan_detail_act_0":
                return R.layout.account_loan_detail_act;
            case "layout/account_my_assets_list_header_0":
                return R.layout.account_my_assets_list_header;
            case "layout/account_payment_account_act_0":
                return R.layout.account_payment_account_act;
            case "layout/product_modfiypwd_act_0":
                return R.layout.product_modfiypwd_act;
            case "layout/product_flow_invest_record_list_item_0":
                return R.layout.product_flow_invest_record_list_item;
            case "layout/home_frag_0":
                return R.layout.home_frag;
            case "layout/product_choice_up_0":
                return R.layout.product_choice_up;
            case "layout/account_modfiypaypwd_act_0":
                return R.layout.account_modfiypaypwd_act;
            case "layout/account_can_transfer_list_item_0":
                return R.layout.account_can_transfer_list_item;
            case "layout/product_flow_list_item_0":
                return R.layout.product_flow_list_item;
            case "layout/account_loan_head_0":
                return R.layout.account_loan_head;
            case "layout/more_invitation_act_0":
                return R.layout.more_invitation_act;
            case "layout/account_investment_record_item_0":
                return R.layout.account_investment_record_item;
            case "layout/account_withdraw_record_item_0":
                return R.layout.account_withdraw_record_item;
            case "layout/agreement_item_0":
                return R.layout.agreement_item;
            // Matching is on the whole string, so "layout/appbar_0" returns R.layout.appbar and
            // never R.layout.appbar_layout. That layout needs "layout/appbar_layout_0", which
            // comes further down.
            case "layout/appbar_0":
                return R.layout.appbar;
            case "layout/common_recycler_item_0":
                return R.layout.common_recycler_item;
            case "layout/common_view_pager_0":
                return R.layout.common_view_pager;
            case "layout/product_pdf_act_0":
                return R.layout.product_pdf_act;
            case "layout/grid_account_item_0":
                return R.layout.grid_account_item;
            case "layout/account_my_assets_act_0":
                return R.layout.account_my_assets_act;
            case "layout/product_creditor_list_item_0":
                return R.layout.product_creditor_list_item;
            case "layout/more_feedback_act_0":
                return R.layout.more_feedback_act;
            case "layout/main_tab_act_0":
                return R.layout.main_tab_act;
            // The digit 2 is part of the layout name, and _0 follows it.
            // "layout/more_message_item2_0" gives R.layout.more_message_item2, while
            // "layout/more_message_item_0" further down gives R.layout.more_message_item.
            case "layout/more_message_item2_0":
                return R.layout.more_message_item2;
            case "layout/webview_productlist_act_0":
                return R.layout.webview_productlist_act;
            case "layout/common_recycler_view_0":
                return R.layout.common_recycler_view;
            case "layout/account_pending_payment_item_0":
                return R.layout.account_pending_payment_item;
            case "layout/account_cash_record_item_0":
                return R.layout.account_cash_record_item;
            case "layout/user_findpwd_first_act_0":
                return R.layout.user_findpwd_first_act;
            case "layout/user_register_first_act_0":
                return R.layout.user_register_first_act;
            case "layout/account_auto_detail_act_0":
                return R.layout.account_auto_detail_act;
            case "layout/product_return_plan_list_item_0":
                return R.layout.product_return_plan_list_item;
            case "layout/product_invest_record_list_item_0":
                return R.layout.product_invest_record_list_item;
            // A new tag can go anywhere in this switch, but each literal may appear only once. A
            // duplicate string label fails to compile, just as a duplicate int label would in
            // getDataBinder.
            case "layout/lock_act_0":
                return R.layout.lock_act;
            case "layout/more_invitation_record_item_0":
                return R.layout.more_invitation_record_item;
            case "layout/product_agreement_list_frag_0":
                return R.layout.product_agreement_list_frag;
            case "layout/account_recharge_limit_item_0":
                return R.layout.account_recharge_limit_item;
            case "layout/account_setpaypwd_act_0":
                return R.layout.account_setpaypwd_act;
            case "layout/appbar_layout_0":
                return R.layout.appbar_layout;
            case "layout/product_choice_exp_0":
                return R.layout.product_choice_exp;
            case "layout/account_up_pwd_pay_act_0":
                return R.layout.account_up_pwd_pay_act;
            case "layout/product_borrower_info_list_item_0":
                return R.layout.product_borrower_info_list_item;
            case "layout/account_do_transfer_act_0":
                return R.layout.account_do_transfer_act;
            case "layout/more_message_item_0":
                return R.layout.more_message_item;
            case "layout/transfer_detail_act_0":
                return R.layout.transfer_detail_act;
            case "layout/account_auto_setup_act_0":
                return R.layout.account_auto_setup_act;
            // Tags carry the layout name, not the class name. This tag gives
            // R.layout.product_bondtender_act, which getDataBinder then binds with
            // BondTenderBinding.
            case "layout/product_bondtender_act_0":
                return R.layout.product_bondtender_act;
            case "layout/product_financing_list_item_0":
                return R.layout.product_financing_list_item;
            case "layout/account_resetpaypwd_act_0":
                return R.layout.account_resetpaypwd_act;
            case "layout/product_flowinvestment_act_0":
                return R.layout.product_flowinvestment_act;
            case "layout/product_borrower_descrip_frag_0":
                return R.layout.product_borrower_descrip_frag;
            case "layout/account_my_experience_item_0":
                return R.layout.account_my_experience_item;
            case "layout/product_choice_coupon_0":
                return R.layout.product_choice_coupon;
            case "layout/product_flow_detail_act_0":
                return R.layout.product_flow_detail_act;
            case "layout/account_modfiypwd_act_0":
                return R.layout.account_modfiypwd_act;
            case "layout/account_head_0":
                return R.layout.account_head;
            case "layout/account_loan_content_item_0":
                return R.layout.account_loan_content_item;
            case "layout/account_bank_card_bind_act_0":
                return R.layout.account_bank_card_bind_act;
            case "layout/more_message_act_0":
                return R.layout.more_message_act;
            case "layout/account_bottom_0":
                return R.layout.account_bottom;
            case "layout/account_recharge_record_item_0":
                return R.layout.account_recharge_record_item;
            case "layout/lock_modify_act_0":
                return R.layout.lock_modify_act;
            case "layout/account_score_log_item_0":
                return R.layout.account_score_log_item;
            case "layout/lock_step_act_0":
                return R.layout.lock_step_act;
            // As with more_message_item2, the 1, 2 and 3 in these three tags belong to the layout
            // name, and the trailing _0 is separate. "layout/account_investment_received_item1"
            // without _0 matches nothing and returns 0.
            case "layout/account_investment_received_item1_0":
                return R.layout.account_investment_received_item1;
            case "layout/account_investment_received_item2_0":
                return R.layout.account_investment_received_item2;
            case "layout/account_investment_received_item3_0":
                return R.layout.account_investment_received_item3;
            case "layout/account_score_log_act_0":
                return R.layout.account_score_log_act;
            case "layout/user_register_second_act_0":
                return R.layout.user_register_second_act;
            case "layout/account_bank_card_list_item_0":
                return R.layout.account_bank_card_list_item;
            case "layout/account_my_assets_list_group_0":
                return R.layout.account_my_assets_list_group;
            case "layout/account_withdraw_act_0":
                return R.layout.account_withdraw_act;
            case "layout/product_financing_detail_act_0":
                return R.layout.product_financing_detail_act;
            case "layout/product_investment_act_0":
                return R.layout.product_investment_act;
            case "layout/account_auto_invest_act_0":
                return R.layout.account_auto_invest_act;
            case "layout/account_ygb_act_0":
                return R.layout.account_ygb_act;
            case "layout/account_my_uprate_item_0":
                return R.layout.account_my_uprate_item;
            case "layout/account_wave_0":
                return R.layout.account_wave;
            case "layout/account_recharge_limit_title_0":
                return R.layout.account_recharge_limit_title;
            case "layout/account_my_coupon_item_0":
                return R.layout.account_my_coupon_item;
            case "layout/webview_act_0":
                return R.layout.webview_act;
            case "layout/common_rdwebview_0":
                return R.layout.common_rdwebview;
            case "layout/account_my_assets_list_child_0":
                return R.layout.account_my_assets_list_child;
            case "layout/product_borrower_info_checking_0":
                return R.layout.product_borrower_info_checking;
            case "layout/auto_log_item_0":
                return R.layout.auto_log_item;
            case "layout/account_transfered_list_item_0":
                return R.layout.account_transfered_list_item;
            case "layout/account_my_account_act_0":
                return R.layout.account_my_account_act;
            case "layout/more_frag_0":
                return R.layout.more_frag;
            case "layout/product_bond_detail_act_0":
                return R.layout.product_bond_detail_act;
            case "layout/account_flow_record_item_0":
                return R.layout.account_flow_record_item;
            // This tag keeps the account_ prefix of the layout name. It gives
            // R.layout.account_recharge_act, which getDataBinder binds with RechargeActBinding.
            case "layout/account_recharge_act_0":
                return R.layout.account_recharge_act;
            // This is the last case. Any non-null tag that matches nothing, including one that
            // differs only in letter case such as "Layout/more_frag_0", leaves the switch and
            // reaches the 0 below.
            case "layout/more_invitation_recycler_view_0":
                return R.layout.more_invitation_recycler_view;
        }
        // 0 is never a valid Android resource id, so it cannot be mistaken for a real layout.
        // Passing this 0 on to the View overload also gives null, because no case matches it.
        return 0;
    }

    /**
     * Returns the name stored at position id in InnerBrLookup.sKeys, so 0 gives "_all" and 19
     * gives "item". The lookup is a plain array index, so it costs the same for every id, and it
     * returns the reference held in the array rather than a new String.
     */
    String convertBrIdToString(int id) {
        // Both bounds are checked so that an id outside 0..38 returns null instead of throwing
        // ArrayIndexOutOfBoundsException. With 39 names, ids 39 and -1 both return null. Here
        // InnerBrLookup.sKeys resolves to the array in the nested class only because this class has no field named
        // InnerBrLookup. A field called InnerBrLookup added here would take precedence over the type name in this
        // expression and change what is read.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            // A null here means no name exists for the id, so callers must check for it. Negative
            // ids of any size, Integer.MIN_VALUE included, are caught by the first test before any
            // array access.
            return null;
        }
        // At this point 0 <= id <= 38 holds. Ids 36 and 37 return "viewModel" and "viewmodel", two
        // names that differ only in letter case, so a caller must compare results case-sensitively
        // to keep them apart.
        return InnerBrLookup.sKeys[id];
    }
}
