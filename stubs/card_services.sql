-- STAND-IN for the card services API: the card balances it debits and restores, and the
-- numbers it gives each debit that it records in trans_requests. Run after schema.sql.
create table card_balances (
  card_no  varchar(32) not null primary key,
  balance  decimal(12,2) not null
);

create sequence iso_serial_seq start with 1000;

-- A trace audit number has six digits and starts over after 999999.
create sequence trace_audit_seq start with 100000 minvalue 100000 maxvalue 999999 cycle;
