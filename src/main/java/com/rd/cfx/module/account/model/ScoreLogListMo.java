/*
 * Maps one page of the score log, with paging fields inherited from ListMo; each entry formats its
 * own signed score.
 */
package com.rd.cfx.module.account.model;

import com.rd.cfx.network.entity.ListMo;

/**
 * 积分记录: one page of the user's score log.
 */
public class ScoreLogListMo extends ListMo<ScoreLogListMo.ScoreLog> {

	/** One change of the score. */
	public static class ScoreLog {
		private int score;// 积分变动
		private String remark;// 变动原因
		private String addTime;// 时间

		/**
		 * Positive changes get an explicit plus sign, negatives already carry a minus from
		 * String.valueOf, and zero shows bare: 5 gives "+5", -3 gives "-3", 0 gives "0".
		 */
		public String getScoreStr() {
			return score > 0 ? "+" + score : String.valueOf(score);
		}

		public String getRemark() {
			return remark;
		}

		public String getAddTime() {
			return addTime;
		}
	}
}
