-- TRUEGUIDE HRMS: the tables and columns that the program's SQL uses.
-- Load into an empty database: psql -d hrms -f src/main/resources/schema.sql

create schema if not exists trueguide;

-- units (institutions); a main unit has unittype 1, cid is its central unit ('NA' or '-1': none)
create table trueguide.pinsttbl (
    instid serial primary key,
    instname text not null,
    socname text not null default '',
    status integer not null default 1,
    expiry date,
    cid text not null default 'NA',
    unittype integer not null default 1,
    islvapp text not null default '0',
    rcptbook text not null default 'NA',
    studview text not null default '0',
    grossbasedsaltype text not null default '0',
    variablesalperiod text not null default '-1',
    fixedsaldailywage text not null default 'NA',
    hw2p text not null default '-1',
    varwo text not null default '-1'
);

-- the password that authorises a privilege's protected actions
create table trueguide.tprivauthtbl (
    privilege text primary key,
    authpw text not null
);

-- users: the login id is mobno; mbid is the machine the user is bound to ('NA': not yet bound)
create table trueguide.tusertbl (
    usrid serial primary key,
    usrname text not null,
    mobno text,
    password text not null default '',
    status integer not null default 1,
    postname1 text not null default 'NA',
    dashperm integer not null default 0,
    mbid text not null default 'NA',
    loginepoch text
);

-- a user's clerk role at a unit
create table trueguide.tclerktbl (
    clerkrid serial primary key,
    usrid integer not null,
    instid integer not null,
    status integer not null default 1
);

-- a clerk's privileges at the main unit
create table trueguide.tprivlgtbl (
    clerkid integer not null,
    privilege text not null
);

-- the units a clerk's privilege reaches
create table trueguide.tprivinsttbl (
    clerkid integer not null,
    privilege text not null,
    instid integer not null
);

-- staff: a user's employment at a unit
create table trueguide.tteachertbl (
    usrid integer not null,
    instid integer not null,
    status integer not null default 1
);

-- additions and deductions (NewAdditionsDeductions) ---------------------------------------

-- a unit's years; status 2 marks the latest
create table trueguide.tbatchtbl (
    batchid serial primary key,
    instid integer not null,
    year text not null,
    status integer not null default 1
);

-- salary periods of a unit's year (dates as dd-MM-yyyy text); lock 1: the period is closed
create table trueguide.tsalperiodtbl (
    spid serial primary key,
    instid integer not null,
    batchid integer not null,
    fromdt text not null,
    tilldt text not null,
    lock integer not null default 0
);

-- an employee's CTC at a unit; status 1: the active one
create table trueguide.tteacherctctbl (
    ctcid serial primary key,
    usrid integer not null,
    instid integer not null,
    status integer not null default 1
);

-- salary heads: enttype 0 earning, 1 deduction, 4 TDS; std 0: a non-standard head
create table trueguide.psalaryheadstbl (
    head text not null,
    enttype integer not null,
    std integer not null,
    spcl integer not null default -1,
    formulabased integer not null default -1
);

-- money transactions; payroll postings: payertype STAFF, payerid the employee, spid the period
create table trueguide.tstudfeestranstbl (
    sftransid serial primary key,
    instid integer,
    payerid integer,
    transdate date,
    feespaid numeric,
    mode text,
    checkno text,
    checkdate text,
    bankname text,
    ddno text,
    dddate text,
    chalanno text,
    accountno text,
    ifsccode text,
    remark text,
    deduct integer,
    batchid integer,
    enttype integer,
    revsftransid integer,
    head text,
    prchg numeric,
    prcchrg numeric default 0,
    othpayer text,
    nonacademicinstid integer,
    cid text,
    oentry integer,
    prev text,
    clerkid integer,
    payertype text,
    payprofid integer,
    spid integer,
    shtype integer,
    payroll integer,
    ctcid integer
);

-- income/liability lines of a transaction (transid = tstudfeestranstbl.sftransid)
create table trueguide.tinstincmliabilitytbl (
    iltid serial primary key,
    jtransid integer,
    transid integer,
    enttype integer,
    head text,
    headid integer,
    amount numeric,
    instid integer,
    payerid integer,
    batchid integer,
    dt date,
    cehid integer,
    chead text,
    mode text,
    bankname text,
    accountno text,
    othpayer text,
    nonacademicinstid integer,
    cid text,
    oentry integer,
    prev text,
    clerkid integer,
    payertype text,
    payprofid integer,
    spid integer,
    shtype integer,
    payroll integer,
    ctcid integer
);

-- an employee's instalment plan for a head: total amount, from/till dates, instalment; status 1 active
create table trueguide.tsaladddedamounttbl (
    sadaid serial primary key,
    head text not null,
    amount numeric not null,
    dt date not null,
    tilldt date not null,
    instlmnt numeric not null,
    usrid integer not null,
    instid integer not null,
    batchid integer,
    status integer not null default 1
);
