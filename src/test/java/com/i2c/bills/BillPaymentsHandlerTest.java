/*
 * Runs BillPaymentsHandler against a fresh in-memory H2 database for each test, built from
 * /schema.sql and stubs/card_services.sql. Each database starts with card CARD holding 100.00 and
 * alert user 7 subscribed to BPF by email. Helpers insert payment rows, or insert rows and debit
 * them through a batch. Assertions then read bp_requests, card_balances, trans_requests and
 * alert_processed through value(). The handler writes its log to a temporary folder, and log()
 * requires exactly one mcpbp- file there.
 */
package com.i2c.bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.i2c.bills.handlers.BillPaymentsHandler;
import com.i2c.bills.util.Constants;
import com.i2c.bills.vo.BillPaymentAdjValObj;
import com.i2c.bills.vo.BillPaymentRespObj;
import com.i2c.bills.vo.BillPaymentRespValObj;
import com.i2c.bills.vo.BillPaymentTransObj;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.h2.tools.RunScript;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The four jobs of BillPaymentsHandler on an H2 database, with the card services stand-in. */
public class BillPaymentsHandlerTest {

	/**
	 * The only card with a balance row; its last four digits, 1111, are what the masked log line
	 * must show.
	 */
	private static final String CARD = "4000001111111111";

	/**
	 * Each test gets a new empty folder, so log() sees only the file written by that test.
	 */
	@Rule
	public TemporaryFolder logs = new TemporaryFolder();

	private Connection conn;
	private BillPaymentsHandler handler;

	@Before
	public void setUp() throws Exception {
		// The nanoTime suffix gives each test its own in-memory database, which H2 drops when the
		// connection is closed in tearDown.
		conn = DriverManager.getConnection("jdbc:h2:mem:bills" + System.nanoTime(), "sa", "");
		RunScript.execute(conn, new InputStreamReader(getClass().getResourceAsStream("/schema.sql"), "UTF-8"));
		// This path is relative to the working directory, so the tests must run from the project
		// root.
		RunScript.execute(conn, new FileReader("stubs/card_services.sql"));
		execute("insert into card_balances values (?, 100.00)", CARD);
		execute("insert into alert_types values ('BPF', 'Bill Payment Alert')");
		// User alert '7' matches user_alert_no in payment(); the third column is the is_active
		// flag that alertFlagChoosesWhichOutcomesSendAnAlert later sets to 'N'.
		execute("insert into alert_user_params values ('7', 'BPF', 'Y')");
		execute("insert into alert_user_channels values ('7', 'EMAIL', 'holder@example.com')");
		// The handler gets the temporary folder as its log path; log() looks for the default
		// mcpbp- file name prefix.
		handler = new BillPaymentsHandler(logs.getRoot().getPath());
	}

	@After
	public void tearDown() throws Exception {
		conn.close();
	}

	@Test
	public void batchDebitsValidRowsAndFailsInvalidOnes() throws Exception {
		payment(1, "S", "F");
		payment(2, "S", "F");
		// Row 2 loses its consumer account and has its status cleared, so the F that is asserted
		// later must come from the batch.
		execute("update bp_requests set consumer_accct_no = null, status_id = null where trans_id = 2");

		HashMap batch = handler.buildMCPBatch(conn);

		List success = (List) batch.get(Constants.SUCCESSFUL_BP_TRANS_LIST);
		List failed = (List) batch.get(Constants.FAILED_BP_TRANS_LIST);
		assertEquals(1, success.size());
		assertEquals("1", ((BillPaymentTransObj) success.get(0)).getTransId());
		// bp_requests.trace_audit_no holds the debit's iso serial number; the next assertion uses
		// it to find the 25.00 debit, which took the balance from 100.00 to 75.00.
		String isoSerial = value("select trace_audit_no from bp_requests where trans_id = 1");
		assertEquals(isoSerial, ((BillPaymentTransObj) success.get(0)).getTraceAuditNo());
		assertEquals("25.00", value("select amount from trans_requests where iso_serial_no = ? and card_no = ?", isoSerial, CARD));
		assertEquals("75.00", balance());
		assertEquals(1, failed.size());
		assertEquals("F|Consumer Account is Null or Empty", value("select status_id || '|' || comments from bp_requests where trans_id = 2"));

		// Both the successful row and the failed row were marked transmitted, so a second batch
		// finds nothing.
		HashMap next = handler.buildMCPBatch(conn);
		assertTrue(((List) next.get(Constants.SUCCESSFUL_BP_TRANS_LIST)).isEmpty());
		assertTrue(((List) next.get(Constants.FAILED_BP_TRANS_LIST)).isEmpty());
		String log = log();
		assertTrue(log.contains("START method buildBPBatch"));
		// Sixteen digits masked leave twelve stars and 1111; the next line checks that the full
		// number appears nowhere in the log.
		assertTrue(log.contains("Card No-- > ************1111"));
		assertFalse(log.contains(CARD));
	}

	@Test
	public void failedResponseReversesTheDebitAndSendsTheAlert() throws Exception {
		String isoSerial = debited(1, "F");
		BillPaymentRespValObj resp = response(1, "F");

		BillPaymentRespObj result = handler.processMCPResponse(conn, resp);

		assertEquals("00", result.getRespCode());
		// All seven response fields must land on the row, concatenated in UPDATE_RESPONSE's column
		// order.
		assertEquals("F|R1|D1|P1|V1|A1|S1", value("select status_id || '|' || resp_code || '|' || resp_detail_id || '|' || resp_payment_id"
				+ " || '|' || resp_validity_code || '|' || actual_payee_id || '|' || payee_id_dir_sug from bp_requests where trans_id = 1"));
		assertEquals("100.00", balance());
		assertEquals("Y", value("select is_reversed from trans_requests where iso_serial_no = ?", isoSerial));
		// The alert must carry the debit's trace audit number, which the next line checks differs
		// from its iso serial number, so confusing the two fails the test.
		String traceAudit = value("select trace_audit_no from trans_requests where iso_serial_no = ?", isoSerial);
		assertNotEquals(isoSerial, traceAudit);
		assertEquals("holder@example.com|Bill Payment Alert|EMAIL|7|" + traceAudit,
				value("select address || '|' || memo || '|' || channel_id || '|' || user_alert_no || '|' || used_tr_audit from alert_processed"));
		assertFalse(log().contains(CARD));
	}

	@Test
	public void adminReversalFailsTheRowAndReversesTheDebit() throws Exception {
		debited(1, "N");

		// The admin overload takes only a trans id and a comment, and the comment ends up in
		// bp_requests.comments.
		BillPaymentRespObj result = handler.processMCPResponse(conn, "1", "Cardholder asked to cancel");

		assertEquals("00", result.getRespCode());
		assertEquals("F|Cardholder asked to cancel", value("select status_id || '|' || comments from bp_requests where trans_id = 1"));
		assertEquals("100.00", balance());
	}

	@Test
	public void failedAdjustmentIsWrittenAndReversesTheDebit() throws Exception {
		debited(1, "F");
		BillPaymentAdjValObj adj = new BillPaymentAdjValObj();
		adj.setTransId("1");
		adj.setStatus("F");
		adj.setAdjTypeId("T1");
		adj.setAdjRetCode("R1");
		adj.setAdjPaymentId("P1");
		adj.setSlPayeeName("Water Co");
		adj.setSlPayeeId("S1");
		adj.setSlPayeeIdDir("D1");
		adj.setCheckNo("C1");

		BillPaymentRespObj result = handler.processMCPAdjustment(conn, adj);

		assertEquals("00", result.getRespCode());
		assertEquals("F|T1|R1|P1|Water Co|S1|D1|C1", value("select status_id || '|' || adj_type_id || '|' || adj_return_code || '|' || adj_payment_id"
				+ " || '|' || sl_payee_name || '|' || sl_payee_id || '|' || sl_payee_id_dir || '|' || check_number from bp_requests"
				+ " where trans_id = 1 and adj_log_dtime is not null"));
		assertEquals("100.00", balance());
		// Alert flag F with status F sends one alert, as in the flag table below.
		assertEquals("1", value("select count(*) from alert_processed"));
	}

	@Test
	public void validationGivesEachRuleItsMessage() throws Exception {
		// Each case gives a column, a bad value and the expected comment; for example, 11
		// characters exceed the payee id limit of 10, and 33 characters exceed the limits of 32.
		String[][] cases = {
				{ "payee_id", "12345678901", "Length of Payee Id cannot be greater than 10" },
				{ "payee_name", "", "Payee Name is Null or Empty" },
				{ "city", null, "Payee City is Null or Empty" },
				{ "state", "SSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSS", "Length of Payee State cannot be greater than 32" },
				{ "card_no", " ", "Card No is Null or Empty" },
				{ "amount", "", "Amount is Null or Empty" },
				{ "amount", "ten", "Amount is not numeric" },
				{ "memo_line", "MMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMM", "Length of Memo cannot be > 32" },
		};
		for (int i = 0; i < cases.length; i++) {
			payment(i + 1, "S", "N");
			// Clearing payee_id first makes the payee address rules apply, so a null city fails;
			// row 99 below shows the opposite case.
			execute("update bp_requests set payee_id = null where trans_id = ?", i + 1);
			// The column name is joined into the SQL text, which only works because it comes from
			// the test's own case table.
			execute("update bp_requests set " + cases[i][0] + " = ? where trans_id = ?", cases[i][1], i + 1);
		}
		payment(99, "S", "N");
		// Row 99 keeps payee id P100 and loses every address field, yet it must still pass.
		execute("update bp_requests set payee_name = null, street1 = null, city = null, state = null, postal_code = null where trans_id = 99");

		HashMap batch = handler.buildMCPBatch(conn);

		// Exactly the eight cases fail; row 99 is not among them.
		assertEquals(cases.length, ((List) batch.get(Constants.FAILED_BP_TRANS_LIST)).size());
		for (int i = 0; i < cases.length; i++) {
			// The column name is the assertion message, so a failure names its case.
			assertEquals(cases[i][0], "F|" + cases[i][2], value("select status_id || '|' || comments from bp_requests where trans_id = ?", i + 1));
		}
		assertEquals("a payee id makes the payee address optional", "S", value("select status_id from bp_requests where trans_id = 99"));
	}

	@Test
	public void refusedDebitFailsTheRowAndLeavesTheBalance() throws Exception {
		payment(1, "S", "N");
		// One cent more than the 100.00 balance.
		execute("update bp_requests set amount = '100.01' where trans_id = 1");
		payment(2, "S", "N");
		// A card with no card_balances row.
		execute("update bp_requests set card_no = '4000009999999999' where trans_id = 2");

		HashMap batch = handler.buildMCPBatch(conn);

		assertEquals(2, ((List) batch.get(Constants.FAILED_BP_TRANS_LIST)).size());
		assertEquals("F|Insufficient funds on the card", value("select status_id || '|' || comments from bp_requests where trans_id = 1"));
		assertEquals("F|Card is not known", value("select status_id || '|' || comments from bp_requests where trans_id = 2"));
		assertEquals("100.00", balance());
		// A refused debit records nothing in trans_requests.
		assertEquals("0", value("select count(*) from trans_requests"));
	}

	@Test
	public void failingInitiatedRowHasItsStoredDebitReversed() throws Exception {
		String isoSerial = debited(1, "N");
		// Sends the debited row back through a batch as initiated and not yet transmitted; its bad
		// amount fails validation, and its stored trace_audit_no leads to the real debit being
		// reversed.
		execute("update bp_requests set status_id = 'I', is_transmitted = 'N', amount = 'x' where trans_id = 1");
		payment(2, "I", "N");
		// Row 2's trace_audit_no '1' names no debit found on the card, per the expected message,
		// so its reversal fails.
		execute("update bp_requests set amount = 'x', trace_audit_no = '1' where trans_id = 2");

		handler.buildMCPBatch(conn);

		assertEquals("F|Amount is not numeric", value("select status_id || '|' || comments from bp_requests where trans_id = 1"));
		assertEquals("Y", value("select is_reversed from trans_requests where iso_serial_no = ?", isoSerial));
		assertEquals("100.00", balance());
		assertEquals("the failed reversal's message replaces the error", "F|No debit 1 found for the card",
				value("select status_id || '|' || comments from bp_requests where trans_id = 2"));
	}

	@Test
	public void alertFlagChoosesWhichOutcomesSendAnAlert() throws Exception {
		// As the rows show, flag F alerts only on failure, S only on success, B on both and N on
		// neither.
		String[][] cases = { // alert flag, response status, alerts sent
				{ "F", "F", "1" }, { "F", "S", "0" }, { "S", "S", "1" }, { "S", "F", "0" }, { "B", "S", "1" }, { "B", "F", "1" }, { "N", "S", "0" } };
		for (int i = 0; i < cases.length; i++) {
			debited(i + 1, cases[i][0]);
			// Clears earlier cases' alerts so each count covers one case only.
			execute("delete from alert_processed");
			assertEquals("00", handler.processMCPResponse(conn, response(i + 1, cases[i][1])).getRespCode());
			assertEquals(cases[i][0] + cases[i][1], cases[i][2], value("select count(*) from alert_processed"));
		}
		// Deactivating the subscription must suppress the alert even though flag S matches status
		// S.
		execute("update alert_user_params set is_active = 'N'");
		debited(8, "S");
		assertEquals("00", handler.processMCPResponse(conn, response(8, "S")).getRespCode());
		assertEquals("an inactive alert is not recorded", "0", value("select count(*) from alert_processed"));
	}

	@Test
	public void failuresAnswerTheirResponseCodes() throws Exception {
		debited(1, "F");
		// The first admin reversal undoes the debit, so the response below meets an already
		// reversed debit and answers 01 without an alert.
		handler.processMCPResponse(conn, "1", "first reversal");

		BillPaymentRespObj failedReversal = handler.processMCPResponse(conn, response(1, "F"));
		assertEquals("01", failedReversal.getRespCode());
		assertTrue(failedReversal.getRespDesc().contains("already reversed"));
		assertEquals("0", value("select count(*) from alert_processed"));
		assertEquals("02", handler.processMCPResponse(conn, "1", "again").getRespCode());

		// Trans id 42 has no row: the response job answers 02, the admin reversal 01 and the
		// adjustment 02, and no row is created.
		assertEquals("02", handler.processMCPResponse(conn, response(42, "F")).getRespCode());
		assertEquals("01", handler.processMCPResponse(conn, "42", "unknown").getRespCode());
		BillPaymentAdjValObj adj = new BillPaymentAdjValObj();
		adj.setTransId("42");
		assertEquals("02", handler.processMCPAdjustment(conn, adj).getRespCode());
		assertNull(value("select status_id from bp_requests where trans_id = 42"));

		debited(2, "S");
		// Renaming the table makes the alert lookup fail with SQLException; the next renames
		// restore it and then break the alert insert instead.
		execute("alter table alert_user_channels rename to channels_gone");
		assertEquals("a failed alert lookup", "03", handler.processMCPResponse(conn, response(2, "S")).getRespCode());
		assertEquals("0", value("select count(*) from alert_processed"));
		execute("alter table channels_gone rename to alert_user_channels");
		execute("alter table alert_processed rename to processed_gone");
		assertEquals("a failed alert insert", "03", handler.processMCPResponse(conn, response(2, "S")).getRespCode());
	}

	/** Inserts a valid bill payment of 25.00 on CARD. */
	private void payment(int transId, String status, String alertFlag) throws Exception {
		// Every field the batch validates is filled; user alert 7 ties the row to the seeded
		// subscription, and only trans id, status and alert flag vary.
		execute("insert into bp_requests (trans_id, payee_id, payee_name, street1, city, state, postal_code, consumer_accct_no,"
				+ " card_no, amount, bill_type, status_id, user_alert_no, alert_flag)"
				+ " values (?, 'P100', 'Water Co', '1 Main St', 'Springfield', 'IL', '62701', 'ACCT-1', ?, '25.00', 'C', ?, '7', ?)",
				transId, CARD, status, alertFlag);
	}

	/** A payment debited by a batch; returns the iso serial number of its debit. */
	private String debited(int transId, String alertFlag) throws Exception {
		payment(transId, "S", alertFlag);
		// The batch debits every untransmitted row, not just this one, so callers add rows one at
		// a time.
		handler.buildMCPBatch(conn);
		return value("select trace_audit_no from bp_requests where trans_id = ?", transId);
	}

	private BillPaymentRespValObj response(int transId, String status) {
		// Fixed field values that failedResponseReversesTheDebitAndSendsTheAlert reads back from
		// the row.
		BillPaymentRespValObj resp = new BillPaymentRespValObj();
		resp.setTransId(String.valueOf(transId));
		resp.setStatus(status);
		resp.setRespCode("R1");
		resp.setRespDetailId("D1");
		resp.setRespPaymentId("P1");
		resp.setRespValidityCode("V1");
		resp.setPayeeIdActual("A1");
		resp.setPayeeIdDirSugg("S1");
		return resp;
	}

	private String log() throws Exception {
		// Matches only this module's daily log files; more than one file, for example after
		// midnight, fails the assertion.
		File[] logFiles = logs.getRoot().listFiles((dir, name) -> name.startsWith("mcpbp-") && name.endsWith(".log"));
		assertEquals(1, logFiles.length);
		return new String(Files.readAllBytes(logFiles[0].toPath()), "UTF-8");
	}

	private String balance() throws Exception {
		return value("select balance from card_balances where card_no = ?", CARD);
	}

	private void execute(String sql, Object... args) throws Exception {
		try (PreparedStatement stmt = prepare(sql, args)) {
			stmt.executeUpdate();
		}
	}

	private String value(String sql, Object... args) throws Exception {
		try (PreparedStatement stmt = prepare(sql, args); ResultSet rs = stmt.executeQuery()) {
			// Returns null when there is no row, so assertNull can check for a missing row.
			return rs.next() ? rs.getString(1) : null;
		}
	}

	private PreparedStatement prepare(String sql, Object... args) throws Exception {
		// The caller closes the returned statement; execute and value do this in
		// try-with-resources.
		PreparedStatement stmt = conn.prepareStatement(sql);
		for (int i = 0; i < args.length; i++) {
			stmt.setObject(i + 1, args[i]);
		}
		return stmt;
	}
}
