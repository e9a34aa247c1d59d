-- Data for the example (com.i2c.bills.test.TestBillPaymentBuilder), run after schema.sql and
-- stubs/card_services.sql: bill payment 348 as it stands after its 25.00 debit went through the
-- card services stand-in, and the active alert that its failure sends.
insert into card_balances (card_no, balance) values ('4000001234567899', 75.00);

insert into trans_requests (iso_serial_no, trace_audit_no, card_no, amount, service_id, trans_id, is_reversed)
  values ('900', '100348', '4000001234567899', 25.00, 'CBP', '348', 'N');

insert into bp_requests (trans_id, payee_name, street1, city, state, postal_code, consumer_accct_no, card_no,
    bill_type, amount, trace_audit_no, status_id, is_transmitted, user_alert_no, alert_flag)
  values (348, 'City Water Works', '12 Main Street', 'Springfield', 'IL', '62701', 'ACCT-5567', '4000001234567899',
    'C', '25.00', '900', 'S', 'Y', '77', 'F');

insert into alert_types (alert_type, alert_name) values ('BPF', 'Bill Payment Failed');
insert into alert_user_params (user_alert_no, alert_type, is_active) values ('77', 'BPF', 'Y');
insert into alert_user_channels (user_alert_no, channel_id, channel_addr) values ('77', 'EMAIL', 'cardholder@example.com');
