package unnamed;

/**
 * 流转标借款人信息，同散标
 */
public class FlowBorrowerInfoFragment extends BorrowerInfoFragment {
}
