-- Tables of the bill payment module, in plain SQL (run on H2, which stands in for Informix).

-- One row a bill payment; a column for each BillPaymentTransObj field, plus its alert settings.
create table bp_requests (
  trans_id            integer not null primary key,
  ch_id               varchar(32),
  memo_line           varchar(255),
  processor_id        varchar(32),
  payee_id            varchar(255),
  payee_name          varchar(255),
  street1             varchar(255),
  street2             varchar(255),
  street3             varchar(255),
  street4             varchar(255),
  city                varchar(255),
  state               varchar(255),
  postal_code         varchar(255),
  payee_country       varchar(255),
  consumer_accct_no   varchar(255),
  card_no             varchar(32),
  device_type         varchar(8),
  bill_type           char(1),
  log_date_time       timestamp default current_timestamp,
  payment_sch_date    date,
  trace_audit_no      varchar(32),
  payment_sent_date   timestamp,
  user_info1          varchar(255),
  user_info2          varchar(255),
  user_info3          varchar(255),
  user_info4          varchar(255),
  user_info5          varchar(255),
  user_info6          varchar(255),
  sl_payee_name       varchar(255),
  rec_trans_id        varchar(32),
  adj_log_dtime       timestamp,
  check_number        varchar(32),
  payee_id_dir_sug    varchar(32),
  adj_payment_id      varchar(32),
  resp_validity_code  varchar(32),
  amount              varchar(32),
  sl_payee_id_dir     varchar(32),
  payment_resp_date   timestamp,
  status_id           char(1),
  resp_detail_id      varchar(32),
  adj_type_id         varchar(32),
  adj_return_code     varchar(32),
  resp_payment_id     varchar(32),
  is_reccurring       char(1) default 'N',
  actual_payee_id     varchar(32),
  sl_payee_id         varchar(32),
  resp_code           varchar(32),
  comments            varchar(255),
  payer_id            varchar(32),
  payer_name          varchar(255),
  payer_address1      varchar(255),
  payer_address2      varchar(255),
  payer_city          varchar(255),
  payer_state         varchar(255),
  payer_country       varchar(255),
  payer_postal_code   varchar(255),
  is_transmitted      char(1) default 'N',
  acquirer_id         varchar(32),
  fc_trans_id         varchar(32),
  user_alert_no       varchar(32),
  alert_flag          char(1)
);

-- Card transactions of the card services; a bill payment's trace_audit_no holds the
-- iso_serial_no of its debit.
create table trans_requests (
  iso_serial_no   varchar(32) not null primary key,
  trace_audit_no  varchar(32) not null,
  card_no         varchar(32) not null,
  amount          decimal(12,2) not null,
  service_id      varchar(8),
  trans_id        varchar(32),
  is_reversed     char(1) default 'N' not null,
  trans_date      timestamp default current_timestamp
);

create table alert_types (
  alert_type  varchar(16) not null primary key,
  alert_name  varchar(255)
);

create table alert_user_params (
  user_alert_no  varchar(32) not null primary key,
  alert_type     varchar(16),
  is_active      char(1)
);

create table alert_user_channels (
  user_alert_no  varchar(32) not null,
  channel_id     varchar(16) not null,
  channel_addr   varchar(255)
);

create table alert_processed (
  address        varchar(255),
  memo           varchar(255),
  channel_id     varchar(16),
  user_alert_no  varchar(32),
  used_tr_audit  varchar(32)
);
